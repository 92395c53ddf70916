/*
 * Runs a block on the main thread after delay milliseconds and returns the Handler that holds it.
 */
package oneapp.utils.extensions

import android.os.Handler
import android.os.Looper

fun Any.runDelayedOnMainThread(delay: Long, block: () -> Unit): Handler {
    val handler = Handler(Looper.getMainLooper())

    handler.postDelayed({
        block()
    }, delay)

    return handler
}
