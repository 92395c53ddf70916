/*
 * For manual.drop, a Boolean true or a String that parses as true, like "TRUE", passes -1 to
 * span.w; anything else, null included, is ignored, and apply always returns false.
 */
package app.tracing.rules;

import com.datadog.opentracing.b_2;

public class ManualDropRule extends SpanTagRule {

    public ManualDropRule() {
        setRuleName("manual.drop");
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        if (value instanceof Boolean && (Boolean) value) {
            span.w(-1);
        } else if (value instanceof String && Boolean.parseBoolean((String) value)) {
            span.w(-1);
        }
        return false;
    }
}
