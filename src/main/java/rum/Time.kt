package rum

/**
 * Represents an absolute timestamp.
 *
 * @param timestamp the Unix Epoch timestamp representation, in milliseconds.
 * @param nanoTime the monotonic time representation.
 */
data class Time(
    val timestamp: Long = System.currentTimeMillis(),
    val nanoTime: Long = System.nanoTime()
)
