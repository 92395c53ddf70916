/*
 * Records an uncaught exception and then hands it on to the handler that was the default before
 * install ran. uncaughtException first writes a log event to the accumulator. If the global RUM
 * monitor is a RumErrorReporter, it also reports the error there. It then gives the SDK executor a
 * short chance to go idle, and delegates last. install has to run before a crash arrives, because
 * it captures the previous handler that the final step forwards to.
 */
package app.crash

import android.content.Context
import app.batch.Accumulator
import com.datadog.android.core.internal.utils.d
import com.datadog.android.core.internal.utils.h_2
import com.datadog.android.log.model.LogEvent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import logs.LogGenerator
import rummonitor.RumErrorReporter
import sdk.SdkCore
import threads.awaitIdle
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

class CrashHandler(
    private val logGenerator: LogGenerator,
    private val writer: Accumulator<LogEvent>,
    appContext: Context?
) : Thread.UncaughtExceptionHandler {
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val appContextRef = WeakReference(appContext)

    /**
     * Uses the throwable's message when it has non-blank text. Otherwise it builds a fallback from
     * the class's canonical name, or from the simple name for anonymous or local classes, whose
     * canonical name is null. For example, a message-less IllegalStateException gives "Application
     * crash detected: java.lang.IllegalStateException".
     */
    private fun describeError(
        throwable: Throwable
    ): String {
        val message = throwable.message
        if (message.isNullOrBlank()) {
            val canonicalName = throwable.javaClass.canonicalName
            return "Application crash detected: " +
                (canonicalName ?: throwable.javaClass.simpleName)
        }
        return message
    }

    private fun createLogEvent(
        t: Thread,
        e: Throwable
    ): LogEvent = logGenerator.generate(
        9,
        describeError(e),
        /* throwable = */ e,
        /* attributes = */ emptyMap(),
        /* tags = */ emptySet(),
        /* timestamp = */ System.currentTimeMillis(),
        /* threadName = */ t.name
    )

    override fun uncaughtException(
        t: Thread,
        e: Throwable
    ) {
        // The log event is queued before the RUM report and the executor wait, so it is the first
        // record made of the crash.
        writer.add(createLogEvent(t, e))

        (GlobalRum.c() as? RumErrorReporter)?.reportError(
            describeError(e),
            RumErrorSource.SOURCE,
            e
        )

        // Gives the executor 100 ms through awaitIdle; a non-ThreadPoolExecutor skips the wait,
        // and a false result only logs an info message.
        val executorService = SdkCore.executorService
        (executorService as? ThreadPoolExecutor)
            ?.takeIf { !it.awaitIdle(100L) }
            ?.run {
                d().info("Datadog SDK is in an unexpected state due to an ongoing crash. Some events could be lost")
            }

        appContextRef.get()?.let { h_2.b(it) }

        // Delegation comes after all recording steps; with no previous handler, handling simply
        // ends here.
        previousHandler?.uncaughtException(t, e)
    }

    /**
     * Registers this handler as the default uncaught exception handler,
     * keeping the previous one to delegate to.
     */
    fun install() {
        // Read before the set call below, otherwise this instance would capture itself as the
        // previous handler.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    companion object {
    }
}
