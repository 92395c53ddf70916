// Stand-in for Datadog's tracer: the mutable context of a span (service, resource, type, sampling priority, tags).
package com.datadog.opentracing;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    private String serviceName = "unnamed-java-app";
    private String resourceName = "";
    private String spanType;
    private int samplingPriority;
    private final Map<String, Object> tags = new LinkedHashMap<>();

    /** The service name. */
    public String l() {
        return serviceName;
    }

    /** Sets the service name. */
    public void x(String serviceName) {
        this.serviceName = serviceName;
    }

    /** Sets the resource name. */
    public void u(String resourceName) {
        this.resourceName = resourceName;
    }

    /** Sets the span type. */
    public void y(String spanType) {
        this.spanType = spanType;
    }

    /** Sets the sampling priority. */
    public void w(int samplingPriority) {
        this.samplingPriority = samplingPriority;
    }

    /** Sets a tag. */
    public void z(String key, String value) {
        tags.put(key, value);
    }

    public Map<String, Object> getTags() {
        return tags;
    }
}
