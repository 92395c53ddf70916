package core.threads

import com.datadog.android.core.internal.utils.e

/**
 * Helper function to make the current thread sleep for the given amount of time (in ms).
 * It also handles the `InterruptedException` that can be thrown by `Thread.sleep`.
 *
 * @param durationMs The amount of time in ms the thread should sleep for.
 *
 * @return True if the sleep call threw an InterruptedException, false otherwise.
 */
internal fun sleep(durationMs: Long): Boolean {
    // Returns whether the sleep was interrupted, so a caller can stop its wait loop instead of
    // sleeping again.
    return try {
        Thread.sleep(durationMs)
        false
    } catch (e: InterruptedException) {
        try {
            // Thread.sleep clears the interrupt flag when it throws, so setting it again lets code
            // further up the stack still see the interruption.
            Thread.currentThread().interrupt()
        } catch (se: SecurityException) {
            e().warn(
                "Thread was unable to set its own interrupted state",
                se
            )
        }
        true
    } catch (e: IllegalArgumentException) {
        e().debug(
            "Thread tried to sleep for a negative amount of time",
            e
        )
        // A negative duration counts as an uninterrupted sleep, so callers keep looping.
        false
    }
}
