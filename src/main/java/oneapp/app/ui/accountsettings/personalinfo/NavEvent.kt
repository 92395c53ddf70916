/*
 * Navigation requests raised by the personal-info screens; handleNavEvent turns each into a
 * back-stack pop, an in-graph route, a verification activity launch or finishing the activity.
 */
package oneapp.app.ui.accountsettings.personalinfo

import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber

sealed interface NavEvent {
    data object PopBackStack : NavEvent
    data object EditPhone : NavEvent
    data object EditEmail : NavEvent
    data class VerifyPhoneScreen(val countryCode: String, val phoneNumber: String,val accountInfo: AccountInfoSubscriber?) :
        NavEvent

    data class VerifyEmailScreen(val email: String,val accountInfo: AccountInfoSubscriber?) : NavEvent

    data object FinishActivity : NavEvent
}
