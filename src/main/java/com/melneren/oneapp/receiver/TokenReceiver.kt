/*
 * Answers refresh-token broadcasts by fetching an access token and broadcasting it back. Only the
 * REFRESH_TOKEN_ACTION action with a non-null context is handled; other broadcasts do nothing.
 * IDPHelper is resolved through the Koin scope of the context. The fetch runs on a background
 * coroutine, and the reply is sent on the main thread.
 */
package com.melneren.oneapp.receiver

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ContextThemeWrapper
import com.melneren.oneapp.component.IDPHelper
import app.koin2.getScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oneapp.utilsnative.extensions.orEmpty
import app.token.TokenBroadcaster

class TokenReceiver() : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later broadcasts.
     * Dispatchers.Default keeps the fetch off the thread that runs onReceive.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent?.action == "com.melneren.oneapp.flex.REFRESH_TOKEN_ACTION") {
            // getScope() needs a ComponentCallbacks, so a wrapper context is unwrapped one level
            // to its base context. A context of any other type throws.
            val koinContext = when (context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
            val idpHelper: IDPHelper = koinContext.getScope().get()
            coroutineScope.launch {
                val accessToken = idpHelper.fetchAccessToken()
                // A null token is sent as an empty string.
                withContext(Dispatchers.Main) {
                    TokenBroadcaster.sendToken(context, accessToken.orEmpty())
                }
            }

        }
    }
}
