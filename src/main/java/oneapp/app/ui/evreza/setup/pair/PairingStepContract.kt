/*
 * Describes a setup step that shows a subtitle and stepper text, with a continue action.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableInt
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState

interface PairingStepContract : EvreZaSetupState {

    val subtitle: ObservableInt

    val stepperText: ObservableInt

    fun onContinue()
}
