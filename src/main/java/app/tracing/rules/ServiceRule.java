package app.tracing.rules;

import com.datadog.opentracing.b_2;

public class ServiceRule extends SpanTagRule {

    private final boolean keepGoing;

    public ServiceRule() {
        this("service.name", false);
    }

    /**
     * @param tagName    set's the span's service name to the value of this tag.
     * @param keepGoing  value returned by apply after the service name is set.
     */
    public ServiceRule(final String tagName, final boolean keepGoing) {
        this.keepGoing = keepGoing;
        setRuleName(tagName);
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        // Every value is used, null as "null". The result is keepGoing, which is false for the
        // no-argument constructor.
        span.x(String.valueOf(value));
        return keepGoing;
    }
}
