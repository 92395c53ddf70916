/*
 * Defines what the share screen binds to: observable fields for the form, listeners for text
 * input, and click handlers. ShareEvent lists the one-time outcomes the view model emits for the
 * screen to act on.
 */
package oneapp.app.ui.evreza.manage.share

import androidx.databinding.ObservableBoolean
import java.security.Signature
import oneapp.utils.bases.binding.ObservableFieldKt

interface ShareViewContract {
    val countryCodeField: ObservableFieldKt<String>
    val firstNameField: ObservableFieldKt<String>
    val lastNameField: ObservableFieldKt<String>
    val phoneNumberField: ObservableFieldKt<String>
    val errorMessageField: ObservableFieldKt<Int>
    val submitEnabled: ObservableBoolean

    val firstNameListener: (String) -> Unit
    val lastNameListener: (String) -> Unit
    val dialCodeListener: (String) -> Unit

    fun onChooseContactsClick()
    fun onShareClick()
    fun onMoreOptionsClick()

    sealed class ShareEvent {
        data object AddContact : ShareEvent()
        data object Share : ShareEvent()
        data object ShowPopupMenu : ShareEvent()
        // The signature may be null; passing a null one back to authenticateShare turns it into a
        // failure result.
        data class Authenticate(val signature: Signature?) : ShareEvent()
        data class ShareError(val errorMsgResID: Int) : ShareEvent()
        data class CloseWithResult(val guestName: String) : ShareEvent()
    }
}
