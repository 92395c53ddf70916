/*
 * Checks whether the handler's thread is responsive by posting a ping and waiting up to
 * anrThresholdMs for it to run. If the ping has not run by then, it reports an "Application Not
 * Responding" error to GlobalRum, then waits until the ping does run. It pauses anrTestDelayMs
 * between probes and ends on stop(), on interrupt, or when the handler refuses a post.
 */
package app.anr

import android.os.Handler
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.internal.anr.ANRException

/**
 * Background thread executable for ANR detection.
 */
internal class AnrWatchdog(
    private val handler: Handler,
    private val anrThresholdMs: Long = 5000L,
    private val anrTestDelayMs: Long = 500
) : Runnable {

    /**
     * Runs on the handler's thread. run() is synchronized, so it cannot set done or notify until
     * the watchdog has released the monitor inside wait, and no wake-up is lost.
     */
    class PingRunnable : Runnable {
        var done: Boolean = false
            private set

        @Synchronized
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        override fun run() {
            done = true
            (this as Object).notifyAll()
        }
    }

    /**
     * Volatile so that a stop() call from another thread is seen by the loop.
     */
    @Volatile
    private var stopped = false

    fun stop() {
        stopped = true
    }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) {
                // Quit this thread immediately
                return
            }

            try {
                val ping = PingRunnable()
                // The lock is held across post and wait, so the ping cannot finish before the wait
                // starts.
                synchronized(ping) {
                    // The main thread's queue no longer accepts messages
                    if (!handler.post(ping)) {
                        return
                    }
                    (ping as Object).wait(anrThresholdMs)

                    // A timed wait returns without the ping having run, so done tells a stall
                    // apart from a normal wake-up.
                    if (!ping.done) {
                        // One report is made per stall, and the later untimed wait blocks until
                        // the handler's thread catches up.
                        GlobalRum.get().addError(
                            "Application Not Responding",
                            RumErrorSource.SOURCE,
                            ANRException(handler.looper.thread),
                            attributes = emptyMap()
                        )
                        (ping as Object).wait()
                    }
                }

                if (anrTestDelayMs > 0) {
                    Thread.sleep(anrTestDelayMs)
                }
            } catch (ex: InterruptedException) {
                // An interrupt during wait or sleep ends the watchdog.
                return
            }
        }
    }

    companion object
}
