/*
 * Contract a view binds to when naming a new RFID card: observable card number and nickname state,
 * a listener for nickname edits, a save action, and a navigation event that carries optional
 * details.
 */
package oneapp.app.ui.privorio.access.rfidcard.details

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt

interface AddRfidCardDetailsActions {

    fun onSaveClicked()
    val rfidNumber: ObservableFieldKt<String>
    val nicknameHint: ObservableFieldKt<String>
    val nicknameErrorMessage: ObservableFieldKt<String>
    val nicknameValid: ObservableBoolean
    val nicknameChangeListener: Function1<String, Unit>

    sealed interface Event {
        data class GoToManageCards(val privorio: Privorio.Details?) : Event
    }
}
