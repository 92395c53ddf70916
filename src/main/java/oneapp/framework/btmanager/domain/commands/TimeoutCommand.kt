/*
 * Schedules onTimeout on the main thread after timeout, 10000L by default, then runs function with
 * a canceller that clears everything pending on that handler.
 */
package oneapp.framework.btmanager.domain.commands

import android.os.Handler
import oneapp.utils.extensions.runDelayedOnMainThread

abstract class TimeoutCommand : PacedCommand() {

    protected fun withTimeout(
        timeout: Long = 10000L,
        onTimeout: () -> Unit,
        function: (cancelCallback: () -> Unit) -> Unit
    ) {
        val timerHandler: Handler = runDelayedOnMainThread(timeout, onTimeout)

        function { timerHandler.removeCallbacksAndMessages(null) }
    }

    companion object
}
