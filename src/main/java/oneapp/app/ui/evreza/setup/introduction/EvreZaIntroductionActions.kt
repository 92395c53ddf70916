/*
 * Contract for the introduction step: a bindable description string id, a permission request, and
 * the event the view model emits for it.
 */
package oneapp.app.ui.evreza.setup.introduction

import androidx.databinding.ObservableInt
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState

interface EvreZaIntroductionActions : EvreZaSetupState {
    sealed interface Event {
        data object CheckPermissionAndTurnOn : Event
    }

    val description: ObservableInt

    fun requestPermission()
}
