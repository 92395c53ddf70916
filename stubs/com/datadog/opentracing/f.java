// Stand-in for Datadog's tracer: a logger the tracer writes to.
package com.datadog.opentracing;

public interface f {
}
