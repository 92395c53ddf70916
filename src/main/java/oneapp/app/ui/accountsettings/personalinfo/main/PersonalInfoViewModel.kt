package oneapp.app.ui.accountsettings.personalinfo.main

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow as n_2
import kotlinx.coroutines.flow.StateFlow as t_2
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoRow
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.utilsnative.extensions.empty
import uistate.UiState
import ui.dropdown.OADropdownItem

interface PersonalInfoViewModel : ComposeUiContract, AnalyticsScreen {

    val state: t_2<PersonalInfoState>
    val effects: n_2<PersonalInfoEffect>

    fun onEvent(event: PersonalInfoEvent)

    sealed class PersonalInfoEvent {
        data object Initialize : PersonalInfoEvent()
        data object UpdateButtonClick : PersonalInfoEvent()
        data class FirstNameTextChange(val value: String) : PersonalInfoEvent()
        data class LastNameTextChange(val value: String) : PersonalInfoEvent()
        // Holds the whole dropdown item, so the chosen Locale travels with the event.
        data class LanguageSelected(val item: OADropdownItem<Locale>) : PersonalInfoEvent()
    }

    /**
     * One-off actions for the screen, sent through effects rather than stored in state.
     */
    sealed class PersonalInfoEffect {
        data object CloseScreen : PersonalInfoEffect()
    }

    data class PersonalInfoState(
        val title: String,
        val bottomButtonState: BottomButtonState,
        val firstNameInputState: PersonalInfoTextField.TextFieldState,
        val lastNameInputState: PersonalInfoTextField.TextFieldState,
        val emailButtonState: PersonalInfoRow.RowState,
        val phoneButtonState: PersonalInfoRow.RowState,
        val userNameButtonState: PersonalInfoRow.RowState,
        val dialogState: UiState,
        val languageDropdownState: LanguageDropdownState,
    ) {
        /**
         * create starts with enabled set to false.
         */
        data class BottomButtonState(
            val label: String,
            val enabled: Boolean,
        )

        /**
         * If selectedItem is not passed, it becomes an item with an empty label and the device's
         * default locale, read when this state is built. This lets create leave it out while items
         * is still empty.
         */
        data class LanguageDropdownState(
            val label: String,
            val items: List<OADropdownItem<Locale>>,
            val selectedItem: OADropdownItem<Locale> = OADropdownItem(String.empty(), Locale.getDefault()),
        )

        companion object {
            /**
             * Builds the state shown before any data arrives. All texts and row values are empty,
             * the bottom button is disabled, the language list is empty and no dialog is shown.
             * Only the labels come from stringFactory.
             */
            fun create(stringFactory: PersonalInfoStrings): PersonalInfoState {
                return PersonalInfoState(
                    title = stringFactory.title(),
                    bottomButtonState = BottomButtonState(
                        label = stringFactory.bottomButtonLabel(),
                        enabled = false
                    ),
                    firstNameInputState = PersonalInfoTextField.TextFieldState(
                        label = stringFactory.firstNameLabel(),
                        text = String.empty()
                    ),
                    lastNameInputState = PersonalInfoTextField.TextFieldState(
                        label = stringFactory.lastNameLabel(),
                        text = String.empty()
                    ),
                    emailButtonState = PersonalInfoRow.RowState(
                        label = stringFactory.emailLabel(),
                        value = String.empty()
                    ),
                    phoneButtonState = PersonalInfoRow.RowState(
                        label = stringFactory.phoneLabel(),
                        value = String.empty()
                    ),
                    userNameButtonState = PersonalInfoRow.RowState(
                        label = stringFactory.userNameLabel(),
                        value = String.empty()
                    ),
                    languageDropdownState = LanguageDropdownState(
                        label = stringFactory.languageLabel(),
                        items = emptyList(),
                    ),
                    dialogState = UiState.Idle,
                )
            }
        }
    }
}
