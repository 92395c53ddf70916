/*
 * Hands a token to other apps through an implicit broadcast whose TokenData extra wraps it;
 * receivers must read that key.
 */
package app.token

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic
import oneapp.utilsnative.extensions.logMessage
import elbenex.commonlib.dynamicpkg.TokenData

object TokenBroadcaster {
    private const val ACTION_SEND_TOKEN = "com.melneren.oneapp.flex.SEND_TOKEN_ACTION"

    @JvmStatic
    fun sendToken(context: Context, token: String) {
        try {
            val tokenBroadcastIntent = Intent().apply {
                action = ACTION_SEND_TOKEN
                putExtra("TokenData", TokenData(token))
                // Also delivers to packages that are in the stopped state.
                addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                // Hidden FLAG_RECEIVER_INCLUDE_BACKGROUND
                addFlags(0x01000000)
            }
            context.sendBroadcast(tokenBroadcastIntent)
        } catch (e: Exception) {
            logMessage(javaClass, "${e.message}: $e")
        }
    }
}
