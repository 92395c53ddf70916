// Stand-in for the Datadog Android SDK (1.x internals): access to the SDK's internal logger.
package com.datadog.android.core.internal.utils;

public final class RuntimeUtilsKt {
    private static final e INTERNAL_LOGGER = new e();

    private RuntimeUtilsKt() {
    }

    /** The internal logger. */
    public static e e() {
        return INTERNAL_LOGGER;
    }
}
