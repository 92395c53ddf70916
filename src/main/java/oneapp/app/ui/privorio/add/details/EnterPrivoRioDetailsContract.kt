/*
 * Defines what the details screen's view model exposes for binding: the nickname error and
 * validity, the input field, a change callback, a continue action and the Continue navigation
 * event.
 */
package oneapp.app.ui.privorio.add.details

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import oneapp.utils.bases.binding.ObservableFieldKt

interface EnterPrivoRioDetailsContract {

    val nicknameError: ObservableFieldKt<String>
    val nicknameValid: ObservableBoolean
    val nicknameInput: ObservableField<String>
    val nicknameChanged: ((nickname: String) -> Unit)

    fun onContinueClick()

    sealed class Event {
        data class Continue(
            val serialNumber: String,
            val showChargingRegulations: Boolean
        ) : Event()
    }

}
