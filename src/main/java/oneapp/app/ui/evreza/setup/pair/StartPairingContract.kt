/*
 * Describes the start-pairing screen's bound fields. Text fields hold resource IDs as
 * ObservableInt, while description holds finished text such as a built bullet list. The
 * implementer decides what begin does.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.bases.binding.ObservableFieldKt

interface StartPairingContract : EvreZaSetupState {

    val title: ObservableInt

    val description: ObservableFieldKt<CharSequence>

    val hintText: ObservableInt

    val isLoading: ObservableBoolean

    val connectButtonText: ObservableInt

    val buttonType: ObservableFieldKt<OAButtonContainer.ButtonType>

    fun begin()
}
