/*
 * Holds one Handler bound to the main Looper, shared by runOnUiThread.
 */
package oneapp.utils.extensions

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler {
        return mainHandler
    }
}
