/*
 * Declares a stable contract for a PIN-creation holder and the sealed set of screen events, where
 * OpenConfirmPage is the only event.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

@Stable
interface CreatePinMarker {
    var originalPin: String
    var flowName: String
    val stateFlow: StateFlow<PinInputState>

    fun onPinChanged(pin: String)

    fun validateAndSubmitPin()
}

@Stable
sealed interface CreatePinEvent {
    sealed interface Event {
        data object OpenConfirmPage : Event

    }

}
