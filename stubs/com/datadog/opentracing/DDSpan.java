// Stand-in for Datadog's tracer: a finished span handed to a trace writer.
package com.datadog.opentracing;

public class DDSpan {
}
