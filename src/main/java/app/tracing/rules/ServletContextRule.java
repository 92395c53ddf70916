/*
 * When span.l() is "unnamed-java-app" or empty, derives a name from the trimmed context path and
 * passes it to span.x; apply always returns true.
 */
package app.tracing.rules;

import com.datadog.opentracing.b_2;

public class ServletContextRule extends SpanTagRule {

    public ServletContextRule() {
        setRuleName("servlet.context");
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        final String context = String.valueOf(value).trim();
        // A context of " /shop " gives "shop". A bare "/" is skipped, and an empty context stays
        // empty and is dropped by the emptiness check.
        if (!context.equals("/") && (span.l().equals("unnamed-java-app") || span.l().isEmpty())) {
            // Strip the leading '/'.
            final String serviceName = context.startsWith("/") && context.length() > 1
                    ? context.substring(1)
                    : context;
            if (!serviceName.isEmpty()) {
                span.x(serviceName);
            }
        }
        return true;
    }
}
