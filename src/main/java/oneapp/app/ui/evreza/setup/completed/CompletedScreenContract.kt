/*
 * Declares what the setup completion screen binds to: observable button label resource ids and
 * description text, two click handlers, and the two places the primary button can lead.
 */
package oneapp.app.ui.evreza.setup.completed

import androidx.databinding.ObservableInt
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState
import oneapp.utils.bases.binding.ObservableFieldKt

interface CompletedScreenContract : EvreZaSetupState {
    val manageButtonLabel: ObservableInt

    val backButtonLabel: ObservableInt

    val description: ObservableFieldKt<CharSequence>

    fun onPrimaryButtonClicked()

    fun onDashboardClicked()

    sealed class NavigationEvent {
        data object OpenManageScreen : NavigationEvent()

        data object OpenMyGarageScreen : NavigationEvent()
    }
}
