/*
 * Forwards push payloads and new push tokens to the StoreRecentDestinationUseCase instance for the
 * application context, but only while the DK support check reports ENABLED.
 */
package evreza

import android.content.Context
import app.evreza.EvreZaPushListener
import app.digitalkeysdk.StoreRecentDestinationUseCase
import oneapp.domain.evreza.IDKSupportCheck

class DKPushHandler(
    private val appContext: Context,
    private val dkSupportCheck: IDKSupportCheck
) : EvreZaPushListener {

    override fun onPushPayload(pushPayload: String) {
        // DISABLED and NEED_RESTART both drop the call; with DKSupportChecker, each call reruns
        // the developer-options check and may update its remembered state.
        if (dkSupportCheck.isSupported() != IDKSupportCheck.DKSupportStatus.ENABLED) return
        StoreRecentDestinationUseCase.getInstance(appContext).handlePushPayload(pushPayload)
    }

    override fun onNewToken(token: String) {
        if (dkSupportCheck.isSupported() != IDKSupportCheck.DKSupportStatus.ENABLED) return
        StoreRecentDestinationUseCase.getInstance(appContext).handleNewToken(token)
    }
}
