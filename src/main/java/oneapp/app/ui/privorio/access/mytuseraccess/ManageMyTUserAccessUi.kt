/*
 * Declares what a privorio user-access screen exposes: an observable user count and enabled flag,
 * a one-shot event stream, and callbacks for showing a privorio and handling email edits.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.SingleLiveEvent

internal interface ManageMyTUserAccessUi {

    sealed class Event2 {
        data class UserAddedSuccessfulEvent(val privorio: Privorio.Details) : Event2()
    }

    val userCount: ObservableInt
    val isEnabled: ObservableBoolean

    val events: SingleLiveEvent<Event2>

    fun showPrivorio(privorio: Privorio.Details)

    fun onEmailChanged(email: String)

    /**
     * Returns the email handler as a function value, whereas onEmailChanged takes the email
     * directly.
     */
    fun onEmailChange(): (String) -> Unit
}
