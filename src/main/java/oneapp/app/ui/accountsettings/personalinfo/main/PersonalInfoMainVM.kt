package oneapp.app.ui.accountsettings.personalinfo.main

import app.models.UpdateUserInfoModel
import userprofile.UserDetailsStreamUseCase
import userprofile.UserChargingStreamUseCase
import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.util.toLocaleTag
import app.context.CoroutineDispatchers
import ui.dropdown.DropdownItem
import ui.dropdown.OADropdownItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import identity.data.LocaleSelector
import app.languages.LocaleChangeUseCase
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.PersonalInfoActionType
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.domain.dto.user.UserDetails
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.containsUnusualCharacters
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import uistate.UiState

/**
 * ViewModel for the personal info screen, responsible for managing UI state, fetching user details,
 * validating input, triggering updates, and tracking analytics events.
 */
class PersonalInfoMainVM(
    private val stringFactory: PersonalInfoStrings,
    private val contextProvider: CoroutineDispatchers,
    private val getPersonalInfoUC: UserDetailsStreamUseCase,
    private val updateAccountInfoUC: UserChargingStreamUseCase,
    private val analytics: RegionalSettings,
    private val getAvailableUserLanguages: LocaleChangeUseCase,
) : ComposeUIViewModel(), PersonalInfoViewModel {
    /**
     * Holds the user's current locale as loaded from the language settings. Used to compare against
     * the selected language to determine if changes have been made.
     */
    private var currentLocale: Locale? = null

    /**
     * Holds the user's current personal information as retrieved by the use case.
     * Used to compare with input changes to enable/disable the update button.
     */
    private var userDetails: UserDetails? = null

    override val state: MutableStateFlow<PersonalInfoViewModel.PersonalInfoState> =
        MutableStateFlow(PersonalInfoViewModel.PersonalInfoState.create(stringFactory))

    init {
        // Initializers run in declaration order, so state is already set when this fetch starts
        // and updates it.
        fetchAvailableLanguages()
    }

    override val effects: MutableSharedFlow<PersonalInfoViewModel.PersonalInfoEffect> = MutableSharedFlow()

    override val analyticsFlow: AnalyticsScreen.ProfileScreen = AnalyticsScreen.ProfileScreen(
        ProfileAnalyticsFlow.ProfileRoute.PersonalInfoRoute
    )

    override val tracker: RegionalSettings
        get() = analytics

    /**
     * Fetches the available languages using the use case.
     * Updates the dropdown UI with the list of supported languages, preselects the current one
     * and disables the update button.
     * This is only called once during ViewModel initialization to populate the language dropdown state.
     */
    private fun fetchAvailableLanguages() {
        this.launchSubscribeState(
            { getAvailableUserLanguages.observeLocaleSettings(LocaleSelector.ForSystem) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { ucState ->
                val current = ucState.getLocale()
                // A null locale leaves the whole state untouched, so the dropdown keeps its
                // initial items and selection.
                if (current != null) {
                    currentLocale = current
                    state.update { state ->
                        val currentItem = OADropdownItem(current.displayLanguage, current)
                        // Labels come from Locale.displayLanguage, which is rendered in the JVM's
                        // default locale.
                        val items = ucState.getSupportedLocales().map { locale ->
                            OADropdownItem(locale.displayLanguage, locale)
                        }
                        val updatedDropdown = state.languageDropdownState.copy(
                            selectedItem = currentItem,
                            items = items,
                        )
                        // The loaded locale becomes the new baseline, so the button is reset to
                        // disabled here without running validation.
                        state.copy(
                            bottomButtonState = state.bottomButtonState.copy(enabled = false),
                            languageDropdownState = updatedDropdown,
                        )
                    }
                }
            },
        )
    }

    /**
     * Fetches the user's personal information using a use case.
     * On success, it updates the email, phone and (while the update button is disabled) name values
     * in the UI state, so pending edits are kept, and then re-runs the validation.
     */
    private fun fetchUserDetails() {
        this.launchSubscribeState(
            getPersonalInfoUC::invoke,
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { ucState ->
                ucState.getUserDetails()?.let { details ->
                    this.userDetails = details

                    state.update { state ->
                        val preserveInputs = state.bottomButtonState.enabled
                        val phoneNumberObj = details.phoneNumbers.firstOrNull()
                        // For example, country code "1" and number "5551234" give "+1 5551234".
                        // Without a country code the bare number is shown, and with no phone
                        // number the value is empty.
                        val phoneNumber = if (phoneNumberObj?.phoneNumber != null && phoneNumberObj.countryCode != null) {
                            "+" + phoneNumberObj.countryCode + " " + phoneNumberObj.phoneNumber
                        } else if (phoneNumberObj?.phoneNumber != null) {
                            phoneNumberObj.phoneNumber.orEmpty()
                        } else {
                            String.empty()
                        }
                        val email = details.emails.firstOrNull()

                        val updatedState = state.copy(
                            userNameButtonState = if (!preserveInputs) {
                                state.userNameButtonState.copy(value = details.fullName)
                            } else {
                                state.userNameButtonState
                            },
                            firstNameInputState = if (!preserveInputs) {
                                // A null first or last name is shown as an empty field.
                                state.firstNameInputState.copy(value = details.firstName.orEmpty())
                            } else {
                                state.firstNameInputState
                            },
                            lastNameInputState = if (!preserveInputs) {
                                state.lastNameInputState.copy(value = details.lastName.orEmpty())
                            } else {
                                state.lastNameInputState
                            },
                            emailButtonState = state.emailButtonState.copy(
                                value = email?.emailAddress.orEmpty()
                            ),
                            phoneButtonState = state.phoneButtonState.copy(
                                label =
                                    when {
                                        // A missing phone entry gets its own label. A
                                        // phoneVerified of null is treated the same as false.
                                        phoneNumberObj == null -> stringFactory.mobileNumberOption
                                        phoneNumberObj.phoneVerified == true -> stringFactory.mobileNumberVerified
                                        else -> stringFactory.mobileNumberUnverified
                                    },
                                value = phoneNumber,
                            )
                        )
                        // Re-run this check because userDetails is now the new baseline, and the
                        // button state must be compared against it.
                        updatedState.withValidation()
                    }
                }
            },
        )
    }

    /**
     * Validates the user input for a name field (first or last name).
     *
     * The input must:
     * - Not be blank
     * - Contain between 1 and 30 characters
     * - Only include allowed characters (no numbers, symbols, or unusual unicode blocks)
     *
     * @param input The string to validate
     * @return `true` if the input matches all rules and is considered valid, otherwise `false`
     */
    private fun isValidName(input: String): Boolean {
        // Of printable ASCII, this pattern admits only space, apostrophe, hyphen and letters; the
        // 0x80–0xBF block is also rejected. The length of 1 to 30 is counted on the untrimmed
        // input, so surrounding spaces use up the limit.
        val allowedCharsRegex = "^[^\\x21-\\x26\\x28-\\x2c\\x2e-\\x40\\x5b-\\x60\\x7b-\\x7f\\x80-\\xbf]{1,30}$".toRegex()
        // The regex accepts an all-space string such as "   ", so the trimmed blank check is what
        // rejects it.
        return input.trim().isNotBlank() && allowedCharsRegex.matches(input) && !input.containsUnusualCharacters()
    }

    /**
     * Handles changes to the first name input field, validates the text
     * and updates the UI state accordingly.
     *
     * @param value The new first name entered by the user.
     */
    private fun onFirstNameChanged(value: String) {
        val errorText = if (isValidName(value)) {
            null
        } else {
            stringFactory.invalidFirstNameError
        }
        state.update { state ->
            val firstNameState = state.firstNameInputState.copy(
                value = value,
                errorText = errorText,
            )

            state.copy(
                firstNameInputState = firstNameState,
            ).withFullName().withValidation()
        }
    }

    /**
     * Handles changes to the last name input field, validates the text
     * and updates the UI state accordingly.
     *
     * @param value The new last name entered by the user.
     */
    private fun onLastNameChanged(value: String) {
        val errorText = if (isValidName(value)) {
            null
        } else {
            stringFactory.invalidLastNameError
        }
        state.update { state ->
            val lastNameState = state.lastNameInputState.copy(
                value = value,
                errorText = errorText,
            )

            state.copy(
                lastNameInputState = lastNameState,
            ).withFullName().withValidation()
        }
    }

    /**
     * Handles language selection by updating the UI state with the selected locale.
     *
     * This also performs validation to enable/disable the update button.
     *
     * @param item The selected [DropdownItem] containing the new locale.
     */
    private fun onLanguageChanged(item: OADropdownItem<Locale>) {
        state.update { state ->
            val currentItem = OADropdownItem(item.item.displayLanguage, item.item)
            val dropdown = state.languageDropdownState.copy(selectedItem = currentItem)
            state.copy(languageDropdownState = dropdown).withValidation()
        }
    }

    /**
     * Handles the update button click event. Validates whether update is allowed,
     * tracks analytics, and triggers the update use case if all conditions are met.
     */
    private fun onUpdateButtonClicked() {
        // This reads the live state at click time, so clicks while the button is disabled do
        // nothing and send no analytics.
        if (state.value.bottomButtonState.enabled) {
            // Analytics tracker on button click
            trackSaveClick()
            // Validation allows surrounding spaces, so the names are trimmed before they are sent.
            val firstName = state.value.firstNameInputState.value.trim()
            val lastName = state.value.lastNameInputState.value.trim()
            // The request carries the language tag of the selected dropdown locale, whether or not
            // it changed.
            val uiLanguage = state.value.languageDropdownState.selectedItem.item.toLocaleTag()

            this.launchSubscribeState(
                {
                    updateAccountInfoUC.updateUserInfo(
                        UpdateUserInfoModel(uiLanguage, firstName, lastName)
                    )
                },
                SubscribeStateConfig(contextProvider),
                logOnlyErrorHandler(),
                {
                    // The screen closes only on success. Failures go to the error handler and
                    // leave the screen open.
                    effects.emitInScope(PersonalInfoViewModel.PersonalInfoEffect.CloseScreen, viewModelScope, contextProvider)
                },
                { isLoading, _ -> setLoading(isLoading) },
            )
        }
    }

    private fun trackSaveClick() {
        val event = AnalyticsEvent.ClickCTA
        val actionType = PersonalInfoActionType.SAVE.key
        val assetType = VehicleAnalyticsFlow.AssetType.PersonalDetails.type
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = event,
                analyticsScreen = analyticsFlow,
                assetType = assetType,
                actionType = actionType,
            )
        )
    }

    /**
     * Initializes the ViewModel when the screen is first loaded.
     * Fetches the user's personal information.
     */
    private fun initialize() {
        fetchUserDetails()
    }

    /**
     * Combines the values from the first and last name input fields into the full name display state.
     *
     * @return A new instance of [PersonalInfoState] with the updated full name.
     */
    private fun PersonalInfoViewModel.PersonalInfoState.withFullName() : PersonalInfoViewModel.PersonalInfoState {
        return this.copy(
            userNameButtonState = userNameButtonState.copy(
                value = firstNameInputState.value + " " + lastNameInputState.value,
            )
        )
    }

    /**
     * Validates whether the current input values differ from the original user details.
     * Updates the `enabled` state of the "Update" button accordingly.
     *
     * @return A new instance of [PersonalInfoState] with validation information applied.
     */
    private fun PersonalInfoViewModel.PersonalInfoState.withValidation(): PersonalInfoViewModel.PersonalInfoState {
        // Both sides are trimmed, so "Ann " matches "Ann". Until details load, userDetails is null
        // and any value counts as changed.
        val isFirstNameChanged = firstNameInputState.value.trim() != userDetails?.firstName?.trim()
        val isLastNameChanged = lastNameInputState.value.trim() != userDetails?.lastName?.trim()
        // currentLocale stays null until a language state with a non-null locale arrives. Until
        // then it is the baseline compared against the selected item.
        val isLanguageChange = languageDropdownState.selectedItem.item != currentLocale
        val isChanged = isFirstNameChanged || isLastNameChanged || isLanguageChange
        val bottomButtonState = bottomButtonState.copy(
            enabled = isChanged && firstNameInputState.errorText == null && lastNameInputState.errorText == null
        )

        return copy(bottomButtonState = bottomButtonState)
    }

    /**
     * Processes different UI events dispatched from the view and triggers corresponding logic.
     *
     * @param event The [PersonalInfoEvent] to be handled.
     */
    override fun onEvent(event: PersonalInfoViewModel.PersonalInfoEvent) {
        when (event) {
            PersonalInfoViewModel.PersonalInfoEvent.Initialize -> initialize()
            PersonalInfoViewModel.PersonalInfoEvent.UpdateButtonClick -> onUpdateButtonClicked()
            is PersonalInfoViewModel.PersonalInfoEvent.FirstNameTextChange -> onFirstNameChanged(event.value)
            is PersonalInfoViewModel.PersonalInfoEvent.LastNameTextChange -> onLastNameChanged(event.value)
            is PersonalInfoViewModel.PersonalInfoEvent.LanguageSelected -> onLanguageChanged(event.item)
        }
    }

    /**
     * Switches the dialog state between loading and idle.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setLoading(isLoading: Boolean) {
        state.update { state -> state.copy(dialogState = if (isLoading) UiState.Hidden else UiState.Idle) }
    }
}
