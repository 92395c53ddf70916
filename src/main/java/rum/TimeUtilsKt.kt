package rum

import java.util.concurrent.TimeUnit

/**
 * Converts a timestamp to a [Time] object.
 * @return the [Time] object holding the provided timestamp in milliseconds and the computed monotonic nanoseconds for
 * that timestamp.
 */
fun Long.toTime(): Time {
    val now = Time()
    // Example: a timestamp 2000 ms in the past gives a nanoTime 2,000,000,000 below now.
    val deltaTime = this - now.timestamp
    return Time(
        timestamp = this,
        nanoTime = now.nanoTime + TimeUnit.MILLISECONDS.toNanos(
            deltaTime
        )
    )
}
