/*
 * Defines the contract between an email-editing screen and its view model. The screen renders
 * EmailState from observeState, reacts to EmailEffect values emitted on observeEffects, and
 * forwards user input as EmailEvent through onEvent. A NavigateToVerifyScreen effect hands the
 * entered email onward, and createState builds the starting state from PersonalInfoStrings.
 */
package oneapp.app.ui.accountsettings.personalinfo.email

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.utilsnative.extensions.empty
import uistate.UiState

interface EmailViewModel : ComposeUiContract, AnalyticsScreen {
    fun observeState(): StateFlow<EmailState>
    fun observeEffects(): SharedFlow<EmailEffect>
    fun onEvent(event: EmailEvent)

    sealed interface EmailEffect {
        // Carries the email to verify together with account info that may be null.
        data class NavigateToVerifyScreen(
            val email: String,
            val legacyAccountInfo: AccountInfoSubscriber?
        ) : EmailEffect
    }

    sealed class EmailEvent {
        data class EmailTextChange(val value: String) : EmailEvent()
        data object UpdateButtonClick : EmailEvent()
    }

    data class EmailState(
        val title: String,
        val bottomButtonState: BottomButtonState,
        val dialogState: UiState,
        val emailInputState: PersonalInfoTextField.State
    ) {
        /**
         * Label text and whether the bottom button accepts presses.
         */
        data class BottomButtonState(val label: String, val enabled: Boolean)

        companion object {
            // Initial state: empty email input and a disabled update button.
            fun createState(stringFactory: PersonalInfoStrings): EmailState {
                // The same emailAddressOption string serves as both the screen title and the field
                // label, and the dialog starts Idle.
                return EmailState(
                    bottomButtonState = BottomButtonState(label = stringFactory.updateButton, enabled = false),
                    title = stringFactory.emailAddressOption,
                    dialogState = UiState.Idle,
                    emailInputState = PersonalInfoTextField.State(
                        labelText = stringFactory.emailAddressOption,
                        value = String.empty
                    )
                )
            }
        }
    }
}
