/*
 * Declares the deactivate screen's click action and its two view events: a biometric check, then
 * authentication with an optional signature.
 */
package oneapp.app.ui.evreza.manage.deactivate

import java.security.Signature
import oneapp.app.ui.evreza.manage.base.EvreZaManageViewModel

interface EvreZaDeactivateActions : EvreZaManageViewModel {
    fun onDeactivateClicked()
    sealed class Event {
        data object CheckAndTurnBiometric : Event()
        data class Authenticate(val dkSignature: Signature?) : Event()
    }
}
