/*
 * Defines what the remove-transfer fragment needs from its view model: text input, loading and
 * message state, a one-shot event stream, and confirm or dismiss actions.
 */
package oneapp.app.ui.privorio.removewallbox

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface RemoveTransferPrivoRioContract {

    fun getEvents(): SingleLiveEvent<Event2>

    val onTextChanged: (text: String) -> Unit
    val isLoading: ObservableBoolean
    val message: ObservableFieldKt<String>

    fun setPrivorio(privorio: Privorio)

    fun confirmRemove()
    fun dismiss()

    sealed class Event2 {
        // The only event; the fragment answers it by opening the confirmation dialog.
        object ShowConfirmation : Event2()
    }
}
