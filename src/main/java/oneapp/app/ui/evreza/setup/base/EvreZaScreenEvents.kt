/*
 * Contract for publishing one-shot setup screen events through a SingleLiveEvent, with ScreenEvent
 * listing what can be sent.
 */
package oneapp.app.ui.evreza.setup.base

import android.app.Activity
import oneapp.utils.bases.binding.SingleLiveEvent

interface EvreZaScreenEvents {

    // Methods
    val events: SingleLiveEvent<ScreenEvent>

    // Types
    sealed interface ScreenEvent {
        data class NavigateToNextScreen(val destination: EvreZaSetupDestination) : ScreenEvent



        // Pass another Activity result code to report an outcome other than the RESULT_CANCELED
        // default.
        data class ForceClose(val resultCode: Int = Activity.RESULT_CANCELED) : ScreenEvent

        data object ForceLogout : ScreenEvent

        data object Close : ScreenEvent

        data object NavigateToDashboard : ScreenEvent
    }
}
