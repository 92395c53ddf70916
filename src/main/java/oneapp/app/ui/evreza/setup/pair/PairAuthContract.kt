/*
 * Adds a loading flag and an authenticate event, carrying an optional signature, to the setup
 * state.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableBoolean
import java.security.Signature
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState

interface PairAuthContract : EvreZaSetupState {

    val isLoading: ObservableBoolean

    /**
     * Sealed, so a when over AuthEvent can be exhaustive; Authenticate is its only case.
     */
    sealed class AuthEvent {
        data class Authenticate(
            val dkSignature: Signature?
        ) : AuthEvent()
    }

}
