/*
 * Declares the contract for a phone-number edit screen's view model, which it requires also to
 * implement ComposeUiContract and AnalyticsScreen. Screen data is read from the state StateFlow
 * and navigation requests from the separate effects SharedFlow, while all user input enters
 * through handleEvent as a PhoneInfoEvent. The nested State holds the title, button, dialog,
 * country-code dropdown and phone input, and State.create builds its starting value from the two
 * string sources.
 */
package oneapp.app.ui.accountsettings.personalinfo.phone

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import app.tallevik.CountryNames
import ui.dropdown.OADropdownItem
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.utilsnative.extensions.empty
import org.forgerock.android.auth.ui.extension.CountryPhoneData
import org.forgerock.android.auth.ui.extension.getCountryPhoneData
import app.strings.StringResolver
import uistate.UiState

interface PhoneInfoViewModel : ComposeUiContract, AnalyticsScreen {
    val state: StateFlow<State>
    val effects: SharedFlow<PhoneInfoNavigation>
    fun handleEvent(event: PhoneInfoEvent)

    /**
     * The three cases cover choosing a country code, editing the number and pressing the update
     * button.
     */
    sealed class PhoneInfoEvent {
        data class CountryCodeSelected(val item: OADropdownItem<CountryPhoneData>) : PhoneInfoEvent()

        data class PhoneTextChange(val value: String) : PhoneInfoEvent()

        data object UpdateButtonClick : PhoneInfoEvent()
    }

    sealed interface PhoneInfoNavigation {
        /**
         * legacyAccountInfo is nullable, so this navigation can be requested without account info.
         */
        data class NavigateToVerifyScreen(
            val countryCode: String,
            val phoneNumber: String,
            val legacyAccountInfo: AccountInfoSubscriber?,
        ) : PhoneInfoNavigation
    }

    data class State(
        val title: String,
        val bottomButtonState: BottomButtonState,
        val dialogState: UiState,
        val countryCodeDropdownState: CountryCodeDropdownState,
        val phoneInputState: PersonalInfoTextField.State,
    ) {
        data class BottomButtonState(
            val label: String,
            val enabled: Boolean,
        )

        data class CountryCodeDropdownState(
            val label: String,
            val items: List<OADropdownItem<CountryPhoneData>>,
            val selectedItem: OADropdownItem<CountryPhoneData> =
                OADropdownItem(String.empty(), CountryPhoneData(String.empty())),
        )

        companion object {
            // Initial screen state: disabled button, idle dialog, empty phone input and all country codes.
            fun create(stringFactory: PersonalInfoStrings, stringProvider: StringResolver) =
                State(
                    bottomButtonState = BottomButtonState(
                        stringFactory.updateButton,
                        false,
                    ),
                    title = stringFactory.mobileNumberOption,
                    dialogState = UiState.Idle,
                    phoneInputState = PersonalInfoTextField.State(stringFactory.mobileNumberOption, String.empty()),
                    countryCodeDropdownState = CountryCodeDropdownState(
                        stringFactory.countryCodeLabel,
                        CountryNames.getCountryPhoneData(stringProvider)
                            .map {
                                // Each entry's label is the country's getDisplay() text and its
                                // payload is the CountryPhoneData itself, so a CountryCodeSelected
                                // event carries the whole record; entries keep the order returned
                                // by getCountryPhoneData.
                                OADropdownItem(
                                    it.getDisplay(),
                                    it,
                                )
                            },
                    ),
                )
        }
    }
}
