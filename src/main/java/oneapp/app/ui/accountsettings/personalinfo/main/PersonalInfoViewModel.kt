/*
 * Defines the contract between a screen and its view model. The UI sends user actions through
 * onEvent, renders whatever PersonalInfoState the state flow holds, and collects one-off
 * PersonalInfoEffect values from effects. PersonalInfoState groups the labels and values for two
 * text fields, three rows, the bottom button, a dialog and a language dropdown. Its create
 * function builds the starting state from PersonalInfoStrings.
 */
package oneapp.app.ui.accountsettings.personalinfo.main

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoRow
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.utilsnative.extensions.empty
import uistate.UiState
import ui.dropdown.OADropdownItem

interface PersonalInfoViewModel : ComposeUiContract, AnalyticsScreen {

    /**
     * A StateFlow always holds a value, so a new collector gets the latest snapshot at once;
     * create supplies a value suitable as the first one.
     */
    val state: StateFlow<PersonalInfoState>
    /**
     * Effects such as CloseScreen are kept out of the state, so re-reading the current state never
     * triggers them a second time.
     */
    val effects: SharedFlow<PersonalInfoEffect>

    /**
     * This is the single entry point for user actions; each PersonalInfoEvent subtype carries only
     * the data that action needs.
     */
    fun onEvent(event: PersonalInfoEvent)

    sealed class PersonalInfoEvent {
        data object Initialize : PersonalInfoEvent()
        data object UpdateButtonClick : PersonalInfoEvent()
        data class FirstNameTextChange(val value: String) : PersonalInfoEvent()
        data class LastNameTextChange(val value: String) : PersonalInfoEvent()
        // The event carries the whole dropdown item rather than just its Locale, so it can be
        // compared directly with LanguageDropdownState.selectedItem.
        data class LanguageSelected(val item: OADropdownItem<Locale>) : PersonalInfoEvent()
    }

    sealed class PersonalInfoEffect {
        data object CloseScreen : PersonalInfoEffect()
    }

    data class PersonalInfoState(
        val title: String,
        val bottomButtonState: BottomButtonState,
        val firstNameInputState: PersonalInfoTextField.State,
        val lastNameInputState: PersonalInfoTextField.State,
        val emailButtonState: PersonalInfoRow.State,
        val phoneButtonState: PersonalInfoRow.State,
        val userNameButtonState: PersonalInfoRow.State,
        val dialogState: UiState,
        val languageDropdownState: LanguageDropdownState,
    ) {
        data class BottomButtonState(
            val label: String,
            val enabled: Boolean,
        )

        data class LanguageDropdownState(
            val label: String,
            val items: List<OADropdownItem<Locale>>,
            val selectedItem: OADropdownItem<Locale> = OADropdownItem(String.empty(), Locale.getDefault()),
        )

        companion object {
            /**
             * Labels come from stringFactory, while every value is String.empty(), the button is
             * disabled, there are no languages and the dialog is UiState.Idle.
             */
            fun create(stringFactory: PersonalInfoStrings): PersonalInfoState {
                return PersonalInfoState(
                    title = stringFactory.screenTitle,
                    bottomButtonState = BottomButtonState(
                        label = stringFactory.updateButton,
                        enabled = false
                    ),
                    firstNameInputState = PersonalInfoTextField.State(
                        labelText = stringFactory.firstNameLabel,
                        value = String.empty()
                    ),
                    lastNameInputState = PersonalInfoTextField.State(
                        labelText = stringFactory.lastNameLabel,
                        value = String.empty()
                    ),
                    emailButtonState = PersonalInfoRow.State(
                        label = stringFactory.emailAddressOption,
                        value = String.empty()
                    ),
                    phoneButtonState = PersonalInfoRow.State(
                        label = stringFactory.mobileNumberOption,
                        value = String.empty()
                    ),
                    userNameButtonState = PersonalInfoRow.State(
                        label = stringFactory.profileNameLabel,
                        value = String.empty()
                    ),
                    languageDropdownState = LanguageDropdownState(
                        label = stringFactory.preferredLanguageTitle,
                        items = emptyList(),
                    ),
                    dialogState = UiState.Idle,
                )
            }
        }
    }
}
