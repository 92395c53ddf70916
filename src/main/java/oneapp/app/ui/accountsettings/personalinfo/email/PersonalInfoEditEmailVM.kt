/*
 * Drives the email edit screen. Each typed value is validated and stored in a state flow, together
 * with whether the update button is enabled. An update click logs an analytics event and passes
 * the new address to the base class's updateProfileData. The base class calls back
 * onUserDetailsLoaded to fill the field, onLoadingChanged to switch the dialog state, and
 * onProfileUpdated to emit a one-shot navigation effect. Effects go through a SharedFlow without
 * replay, so an effect emitted with no collector is not delivered.
 */
package oneapp.app.ui.accountsettings.personalinfo.email

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import app.context.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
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
import oneapp.utilsnative.extensions.containsUnusualCharacters
import oneapp.utilsnative.extensions.orEmpty
import uistate.UiState
import user.UpdateUserUseCase
import user.UserDetailsUseCase

/**
 * Email edit screen: validates the typed address, sends it as the user's email to be verified,
 * and then asks the screen to open the verification step. Built like the phone edit screen.
 */
class PersonalInfoEditEmailVM(
    private val stringFactory: PersonalInfoStrings,
    contextProvider: CoroutineDispatchers,
    getUserDetailsUseCase: UserDetailsUseCase,
    updateProfileDataUseCase: UpdateUserUseCase,
    private val analytics: RegionalSettings,
) : BasePersonalInfoEditVM(contextProvider, getUserDetailsUseCase, updateProfileDataUseCase),
    EmailViewModel {

    private val uiState = MutableStateFlow(EmailViewModel.EmailState.createState(stringFactory))

    private val effects = MutableSharedFlow<EmailViewModel.EmailEffect>()

    override val analyticsFlow = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.EditEmailRoute)
    override val tracker get() = analytics

    override fun observeState() = uiState

    override fun observeEffects() = effects

    override fun onEvent(event: EmailViewModel.EmailEvent) = when (event) {
        is EmailViewModel.EmailEvent.EmailTextChange -> onEmailChanged(event.value)
        is EmailViewModel.EmailEvent.UpdateButtonClick -> onUpdateClicked()
    }

    /**
     * Returns the first stored email, or null when user details are not loaded or hold no emails.
     * It supplies the email type and the value the changed check compares against.
     */
    private fun primaryEmail() = getUserDetails?.emails?.firstOrNull()
    /**
     * The address sent and passed to verification has its surrounding spaces removed, while the
     * field keeps what was typed.
     */
    private fun inputEmail() = uiState.value.emailInputState.value.trim()

    private fun isValidEmail(input: String): Boolean {
        val trimmed = input.trim()
        return trimmed.isNotBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(trimmed).matches() &&
                !input.containsUnusualCharacters()
    }

    private fun onEmailChanged(value: String) {
        // A non-null error here also disables the button, since withUpdatedButtonState requires
        // errorText to be null.
        val error = if (isValidEmail(value)) null else stringFactory.invalidEmailError
        uiState.update {
            withUpdatedButtonState(
                it.copy(emailInputState = it.emailInputState.copy(value = value, errorText = error))
            )
        }
    }

    private fun onUpdateClicked() {
        // A click that arrives while the button is disabled sends nothing.
        if (!uiState.value.bottomButtonState.enabled) return
        logUpdateClick()

        // Keeps the stored primary email's type, or UNKNOWN when there is none. The address is
        // marked unverified with no timestamp.
        val email = UserDetails.Email(
            emailAddress = inputEmail(),
            emailType = primaryEmail()?.emailType ?: UserDetails.Email.EmailType.UNKNOWN,
            emailVerified = false,
            verificationTimestamp = null
        )
        // Only this one email is sent in the list, with null as the first argument.
        updateProfileData(
            UpdateAndVerifyProfileData(null, guid = getUserDetails?.guid.orEmpty(), emails = listOf(email))
        )
    }

    private fun logUpdateClick() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.EmailAddress.type,
                actionType = PersonalInfoActionType.VERIFY.key
            )
        )
    }

    /**
     * Filling the field with the stored address makes it equal to primaryEmail, so the button
     * starts disabled.
     */
    override fun onUserDetailsLoaded(userDetails: UserDetails) {
        uiState.update {
            withUpdatedButtonState(
                it.copy(
                    emailInputState = it.emailInputState.copy(
                        value = userDetails.emails.firstOrNull()?.emailAddress.orEmpty()
                    )
                )
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) =
        uiState.update { it.copy(dialogState = if (isLoading) UiState.Hidden else UiState.Idle) }

    override fun onProfileUpdated() {
        // The address is read from the field again at this point rather than taken from the click.
        val effect = EmailViewModel.EmailEffect.NavigateToVerifyScreen(
            email = inputEmail(),
            legacyAccountInfo = getUserDetails?.let { it.userDetailsToSubscriber() }
        )
        // Launched on the main dispatcher in viewModelScope, so nothing is emitted once that scope
        // is cancelled.
        viewModelScope.launch(getContextProvider.mainContext) { effects.emit(effect) }
    }

    /**
     * Enabled only with no input error and an address that differs from the stored one (compared
     * without surrounding spaces and case).
     */
    private fun withUpdatedButtonState(state: EmailViewModel.EmailState): EmailViewModel.EmailState {
        val isChanged = !state.emailInputState.value.trim()
            .equals(primaryEmail()?.emailAddress?.trim(), ignoreCase = true)
        return state.copy(
            bottomButtonState = state.bottomButtonState.copy(
                enabled = state.emailInputState.errorText == null && isChanged
            )
        )
    }
}
