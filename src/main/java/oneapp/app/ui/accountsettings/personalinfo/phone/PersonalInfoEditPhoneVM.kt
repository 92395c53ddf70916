/*
 * View model for editing the user's phone number. It keeps one state flow with the country-code
 * dropdown, the phone input and the bottom button. Every input event and every load of user
 * details rebuilds that state through withUpdatedButtonState, so the button's enabled flag and
 * label always reflect the newest data. Pressing the button sends a single unverified number
 * through the base class's updateProfileData. When the base class then calls onProfileUpdated, a
 * verify-screen navigation effect is emitted with the same code and number.
 */
package oneapp.app.ui.accountsettings.personalinfo.phone

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.context.CoroutineDispatchers
import app.strings.StringResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.PersonalInfoActionType
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.common.BasePersonalInfoEditVM
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.framework.transformations.userDetailsToSubscriber
import oneapp.utils.extensions.emitInScope
import oneapp.utilsnative.extensions.containsUnusualCharacters
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.ui.extension.CountryPhoneData
import ui.dropdown.OADropdownItem
import uistate.UiState
import user.UpdateUserUseCase
import user.UserDetailsUseCase

class PersonalInfoEditPhoneVM(
    private val stringFactory: PersonalInfoStrings,
    contextProvider: CoroutineDispatchers,
    getUserDetailsUseCase: UserDetailsUseCase,
    stringProvider: StringResolver,
    updateProfileDataUseCase: UpdateUserUseCase,
    private val analytics: RegionalSettings,
) : BasePersonalInfoEditVM(contextProvider, getUserDetailsUseCase, updateProfileDataUseCase),
    PhoneInfoViewModel {

    /**
     * Holds the whole screen state. Every change goes through update with a copy, so each edit is
     * applied atomically to the latest value.
     */
    private val uiState =
        MutableStateFlow(PhoneInfoViewModel.State.create(stringFactory, stringProvider))

    /**
     * Has no replay, so a navigation effect emitted while nothing is collecting is dropped.
     */
    private val events = MutableSharedFlow<PhoneInfoViewModel.PhoneInfoNavigation>()

    override val analyticsFlow = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.EditPhoneRoute)
    override val tracker get() = analytics
    override val state get() = uiState
    override val effects get() = events

    /**
     * The code of the selected dropdown item, or empty when that code is null.
     */
    private fun countryCode() = uiState.value.countryCodeDropdownState.selectedItem.item.code.orEmpty()
    /**
     * Null when details are not loaded yet or the stored list is empty.
     */
    private fun primaryPhoneNumber() = getUserDetails?.phoneNumbers?.firstOrNull()
    private fun inputPhone() = uiState.value.phoneInputState.value.trim()

    /**
     * The regex checks the untrimmed input. For example, "5551234" passes, while " 5551234" and
     * "12" fail.
     */
    private fun isValidPhone(input: String): Boolean {
        val trimmed = input.trim()
        return trimmed.isNotBlank() &&
                PHONE_REGEX.matches(input) &&
                !input.containsUnusualCharacters()
    }

    /**
     * The label is rebuilt as "+" plus the code, so code "44" shows "+44". The button state is
     * then recalculated for the new code.
     */
    private fun onCountrySelected(item: OADropdownItem<CountryPhoneData>) {
        uiState.update {
            val newState = it.copy(
                countryCodeDropdownState = it.countryCodeDropdownState.copy(
                    selectedItem = OADropdownItem(
                        label = "+${item.item.code}",
                        item = item.item
                    )
                )
            )
            withUpdatedButtonState(newState)
        }
    }

    private fun onPhoneChanged(value: String) {
        // Validity is judged on the raw value, which is stored untrimmed. inputPhone trims it only
        // when it is read.
        val error = if (isValidPhone(value)) null else stringFactory.invalidPhoneNumberError
        uiState.update {
            val newState = it.copy(
                phoneInputState = it.phoneInputState.copy(
                    value = value,
                    errorText = error
                )
            )
            withUpdatedButtonState(newState)
        }
    }

    private fun onVerifyClicked() {
        // A disabled button means the number is invalid, or unchanged and already verified. In
        // that case the click is ignored and nothing is logged or sent.
        if (!uiState.value.bottomButtonState.enabled) return
        logVerifyClick()

        // Empty when details are not loaded.
        val currentGuid = getUserDetails?.guid.orEmpty()
        // Sends only the edited number. Its type is copied from the current primary, or MOBILE if
        // there is none. It is marked unverified so that verification follows.
        val numbers = listOf(
            UserDetails.PhoneNumber(
                countryCode = countryCode(),
                phoneNumber = inputPhone(),
                phoneType = primaryPhoneNumber()?.phoneType
                    ?: UserDetails.PhoneNumber.PhoneType.MOBILE,
                phoneVerified = false
            )
        )
        updateProfileData(UpdateAndVerifyProfileData(null, guid = currentGuid, phoneNumbers = numbers))
    }

    private fun logVerifyClick() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.PhoneNumber.type,
                actionType = PersonalInfoActionType.VERIFY.key
            )
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun onUserDetailsLoaded(details: UserDetails) {
        // Uses an empty first field and the stored primary's country code. Code "1" gives label
        // "+1"; an empty phone list gives label "+" and an empty input.
        val currentCountryPhoneData = CountryPhoneData(String.empty(), details.phoneNumbers.firstOrNull()?.countryCode.orEmpty())
        uiState.update {
            val newState = it.copy(
                countryCodeDropdownState = it.countryCodeDropdownState.copy(
                    selectedItem = OADropdownItem(
                        label = "+${currentCountryPhoneData.code}",
                        item = currentCountryPhoneData
                    )
                ),
                phoneInputState = it.phoneInputState.copy(
                    value = details.phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()
                )
            )
            withUpdatedButtonState(newState)
        }
    }

    /**
     * While loading the dialog state is Hidden; otherwise it is Idle.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun onLoadingChanged(isLoading: Boolean) =
        uiState.update { it.copy(dialogState = if (isLoading) UiState.Hidden else UiState.Idle) }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun onProfileUpdated() {
        // Reads the code and trimmed number at emission time, so it matches what was submitted
        // unless the input changed in between. legacyAccountInfo is null without loaded details.
        effects.emitInScope(
            PhoneInfoViewModel.PhoneInfoNavigation.NavigateToVerifyScreen(
                countryCode = countryCode(),
                phoneNumber = inputPhone(),
                legacyAccountInfo = getUserDetails?.let { it.userDetailsToSubscriber() }),
            viewModelScope, getContextProvider
        )
    }

    override fun handleEvent(event: PhoneInfoViewModel.PhoneInfoEvent) = when (event) {
        is PhoneInfoViewModel.PhoneInfoEvent.UpdateButtonClick -> onVerifyClicked()
        is PhoneInfoViewModel.PhoneInfoEvent.PhoneTextChange -> onPhoneChanged(event.value)
        is PhoneInfoViewModel.PhoneInfoEvent.CountryCodeSelected -> onCountrySelected(event.item)
    }

    override fun logResume() {
        tracker.logScreen(
            AnalyticsScreenData(screenName = analyticsFlow.screenPath)
        )
    }

    /**
     * The button is enabled only when there is no error and the primary number is unverified or
     * changed. A changed number shows the update label; an unchanged unverified one shows the
     * verify label. Example: stored unverified "5551234" with the same input gives enabled,
     * verify; input "5559999" gives enabled, update. With no primary number, isUnverified is
     * false.
     */
    private fun withUpdatedButtonState(
        state: PhoneInfoViewModel.State,
    ): PhoneInfoViewModel.State {
        val isUnverified = primaryPhoneNumber()?.phoneVerified == false
        val buttonEnabled = state.phoneInputState.errorText == null
                && (isUnverified || isPhoneChanged(state, this))
        val label = when {
            isPhoneChanged(state, this) -> stringFactory.updateButton
            isUnverified -> stringFactory.editPhoneVerifyButton
            else -> stringFactory.updateButton
        }
        return state.copy(
            bottomButtonState = state.bottomButtonState.copy(
                enabled = buttonEnabled,
                label = label
            )
        )
    }

    // True when the entered number or the selected country code differs from the stored primary number.
    private fun isPhoneChanged(
        state: PhoneInfoViewModel.State,
        vm: PersonalInfoEditPhoneVM
    ): Boolean {
        // Compares trimmed number and code. If no primary number is stored, the comparison is
        // against null, so any input counts as changed.
        val phoneNumberChanged =
            !(state.phoneInputState.value.trim() == vm.primaryPhoneNumber()?.phoneNumber?.trim() && state.countryCodeDropdownState.selectedItem.item.code?.trim() == vm.primaryPhoneNumber()?.countryCode?.trim())
        return phoneNumberChanged
    }

    companion object {
        /**
         * Accepts 3 to 13 ASCII digits only, with no plus sign, spaces or separators.
         */
        private val PHONE_REGEX = Regex("^[0-9]{3,13}$")
    }
}
