/*
 * Declares what the contact-us country screen can call and observe: a state stream of items, a
 * stream of one-shot tap events, an init call taking string overrides keyed by resource id, and
 * three tap handlers whose text returns as the matching event.
 */
package oneapp.app.ui.contactus.countrycontent

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Stable
interface ContactUsCountryContentActions {
    val state: StateFlow<ContactUsCountryContentState>
    val events: SharedFlow<ContactUsCountryContentEvent>
    fun initFromFragment(data: Map<Int, String>?)
    fun onEmailClicked(emailText: String)
    fun onPhoneClicked(phoneText: String)
    fun onCostAndTermsClicked(contentText: String)

    sealed class ContactUsCountryContentEvent {
        data class EmailClicked(val email: String) : ContactUsCountryContentEvent()
        data class PhoneClicked(val phone: String) : ContactUsCountryContentEvent()
        data class CostAndTermsClicked(val content: String) : ContactUsCountryContentEvent()
    }
}
