// Stand-in for Datadog's tracer: a span with its trace id and tags.
package com.datadog.opentracing;

import java.math.BigInteger;
import java.util.Map;

public class a_2 {
    private final BigInteger traceId;
    private final b_2 context;

    public a_2(BigInteger traceId, b_2 context) {
        this.traceId = traceId;
        this.context = context;
    }

    /** The tags. */
    public Map<String, Object> t() {
        return context.getTags();
    }

    /** The trace id. */
    public BigInteger u() {
        return traceId;
    }
}
