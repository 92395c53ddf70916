/*
 * For manual.keep, a Boolean true or a String that parses as true, like "True", passes 2 to
 * span.w; anything else, null included, is ignored, and apply always returns false.
 */
package app.tracing.rules;

import com.datadog.opentracing.b_2;

public class ManualKeepRule extends SpanTagRule {

    public ManualKeepRule() {
        setRuleName("manual.keep");
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        if (value instanceof Boolean && (Boolean) value) {
            span.w(2);
        } else if (value instanceof String && Boolean.parseBoolean((String) value)) {
            span.w(2);
        }
        return false;
    }
}
