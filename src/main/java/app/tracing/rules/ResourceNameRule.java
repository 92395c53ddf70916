/*
 * Passes each tag value's String.valueOf form to span.u, so null becomes "null"; apply always
 * returns false.
 */
package app.tracing.rules;

import com.datadog.opentracing.b_2;

public class ResourceNameRule extends SpanTagRule {

    public ResourceNameRule() {
        setRuleName(df.f.f.a());
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        span.u(String.valueOf(value));
        return false;
    }
}
