// Stand-in for Datadog's tracer settings: no span rule is switched on, there are no service tags, no priority sampling.
package com.datadog.trace.api;

import java.util.Collections;
import java.util.List;

public class Config {
    private static final Config INSTANCE = new Config();

    /** The settings. */
    public static Config b() {
        return INSTANCE;
    }

    /** Whether the span tag rule [ruleName] is on. */
    public boolean I(String ruleName) {
        return false;
    }

    /** Tags whose values name the service. */
    public List<String> G() {
        return Collections.emptyList();
    }

    /** Whether priority sampling is on. */
    public boolean H() {
        return false;
    }
}
