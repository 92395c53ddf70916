package core.threads

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Check if executor service has finished processing all the scheduled jobs.
 *
 * @return true if it has finished processing
 */
internal fun ThreadPoolExecutor.isIdle() = (taskCount - completedTaskCount) <= 0

/**
 * Wait until the idle state is reached or until the timeout time.
 *
 * @param timeoutInMs timeout time
 * @return true if it has reached idle state, false otherwise
 */
internal fun ThreadPoolExecutor.awaitIdle(timeoutInMs: Long): Boolean {
    val timeoutReference = System.nanoTime()
    val timeoutRelativeNanos = TimeUnit.MILLISECONDS.toNanos(timeoutInMs)
    var timedOut = false
    // Polls every 10 ms at most. A zero or negative timeout gives a 0 ms sleep, and the do-while
    // still checks idleness once.
    val sleepInterval = timeoutInMs.coerceIn(0, 10)

    do {
        if (this.isIdle()) {
            return true
        }

        // An interrupt ends the wait early, and the final isIdle() check then decides the result.
        timedOut = sleep(sleepInterval)
    } while (System.nanoTime() - timeoutReference < timeoutRelativeNanos && !timedOut)

    return isIdle()
}
