package com.melneren.oneapp.ui.splash

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.info.AppInfoSource
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.domainoneapp.AppDetailsResponse
import com.melneren.oneapp.network.api.manager.AppDetailsAPIManager
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import app.context.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import oneapp.domain.internal.network.Server
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import session.config.SessionConfig
import splash.SplashScreenResult
import splash.SplashUseCase

/**
 * Drives the splash screen. It loads the splash artwork, fetches app details on each resume, and
 * turns version or error outcomes into one-shot events in uiState.
 */
class SplashViewModel(
    private val appDetailsManager: AppDetailsAPIManager,
    private val globalProperties: SessionConfig,
    private val applicationManager: AppInfoSource,
    private val contextProvider: CoroutineDispatchers,
    private val sharePreferenceManager: PreferenceHolder,
    private val getSplashScreenDataUC: SplashUseCase,
) : ComposeUIViewModel(),
    SplashViewModelActions {
    private val _uiState = MutableStateFlow(SplashVMState())
    override val uiState: StateFlow<SplashVMState> = _uiState.asStateFlow()

    /**
     * Kept so showDowntime can read the upcoming downtime list from the last fetch. It is null
     * until a fetch succeeds, and also when the response was null.
     */
    private var appDetailsResponse: AppDetailsResponse? = null
    /**
     * Set once a logged-in user is sent to the PIN or digital key flow. After that,
     * showDefaultScreen no longer triggers the login event.
     */
    private var isNavigationProcessInProgress = false

    /**
     * Fetches app details asynchronously using suspendCancellableCoroutine.
     * This bridges the callback-based API to coroutines.
     */
    private suspend fun fetchAppDetails(): Result<AppDetailsResponse?> =
        suspendCancellableCoroutine { continuation ->
            appDetailsManager.sendFeedbackRequest(AppDetailsCallback(continuation))
        }

    /**
     * Processes the app details response and triggers appropriate UI events
     * based on version comparison logic.
     */
    private fun handleAppDetails(response: AppDetailsResponse?) {
        appDetailsResponse = response

        // Versions are compared as ordered numbers. A missing payload field falls back to the
        // current build, so it can never ask for an update.
        val currentVersion = applicationManager.getBuildNumber()
        val mandatoryVersion = response?.payload?.mandatoryVersionCode ?: currentVersion
        val appStoreVersion = response?.payload?.appStoreVersionCode ?: currentVersion

        // Order matters: an exact match with the store version wins over the mandatory check. A
        // null response gives both fallbacks the current build, so the first branch applies.
        // Example: mandatory 105, store 110; build 100 triggers updateAppEvent, 107 triggers
        // optionalUpdateEvent, and 120 goes to showDowntime.
        when {
            currentVersion == appStoreVersion -> {
                showDowntime()
            }

            currentVersion < mandatoryVersion -> {
                _uiState.update { it.copy(updateAppEvent = triggered) }
            }

            currentVersion < appStoreVersion -> {
                _uiState.update { it.copy(optionalUpdateEvent = triggered) }
            }

            else -> showDowntime()
        }
    }

    /**
     * Handles errors that occur during app details fetching.
     * Validates the error type and shows appropriate UI feedback.
     */
    private fun handleFetchError(error: AppDetailsFetchError) {
        when (error.httpCode) {
            // This code leads to the proxy detection alert
            -25 -> {
                _uiState.update {
                    it.copy(
                        showProxyDetectionAlertEvent = triggered,
                    )
                }
            }

            else -> {
                // Outside production, a failed fetch goes on to login instead of the downtime
                // alert.
                if (globalProperties.server != Server.PRODUCTION) {
                    showDefaultScreen()
                } else {
                    _uiState.update {
                        it.copy(
                            showDowntimeAlertEvent = triggered,
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles the loading of splash screen data including images and descriptions.
     */
    private fun onSplashScreenDataLoaded(data: SplashScreenResult) {
        // A result without data clears any image and description already held in state.
        val image = data.data?.cachedFileData
        val description = data.data?.imageDescription

        _uiState.update { it.copy(image = image, descriptionText = description) }
    }

    /**
     * Checks if the user is currently logged in by validating:
     * - Access token existence and expiration
     * - Active membership status
     *
     * @return true if user is logged in, false otherwise
     */
    private fun isUserLoggedIn(): Boolean {
        val accessToken = sharePreferenceManager.getIDPData2().accessToken
        val expirationTime = sharePreferenceManager.getIDPData2().accessTokenExpireTime
        // Both must hold. An empty or null token, or an expiry time in milliseconds at or before
        // now, counts as not logged in.
        val isTokenValid = !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expirationTime

        val appCacheModel = sharePreferenceManager.getAppData2()
        val hasActiveMembership = appCacheModel.getAppSessionActive()

        return isTokenValid && hasActiveMembership
    }

    /**
     * Shows the default splash screen (login).
     * Used as fallback when no specific navigation is required.
     */
    private fun showDefaultScreen() {
        // After a PIN or digital key flow has started, login is not triggered on top of it.
        if (!isNavigationProcessInProgress) {
            _uiState.update { it.copy(showLoginScreenEvent = triggered) }
        }
    }

    /**
     * Determines if user should see PIN reset screen.
     *
     * @param showPinResetForAlreadyLoggedUser Flag indicating if PIN reset should be shown
     * @return true if PIN reset should be displayed
     */
    private fun shouldShowPinReset(showPinResetForAlreadyLoggedUser: Boolean): Boolean {
        return showPinResetForAlreadyLoggedUser && isUserLoggedIn()
    }

    /**
     * Determines if user should see digital key invitation.
     *
     * @param showEvreZaInvitationForAlreadyLoggedUser Flag for digital key invitation
     * @return true if invitation should be displayed
     */
    private fun shouldShowEvreZaInvitation(showEvreZaInvitationForAlreadyLoggedUser: Boolean): Boolean {
        return showEvreZaInvitationForAlreadyLoggedUser && isUserLoggedIn()
    }

    override fun onAnimationEnded() {
        _uiState.update {
            // The login screen is skipped when another flow has already been triggered
            val shouldSkipLogin =
                it.openEvreZaInvitationForAlreadyLoggedUserEvent ==
                    StateEvent.Triggered ||
                    it.openPinFlowForAlreadyLoggedUserEvent == StateEvent.Triggered

            // When nothing else was triggered, the login event keeps its current value, triggered
            // or not.
            it.copy(
                showLoginScreenEvent = if (shouldSkipLogin) StateEvent.Consumed else it.showLoginScreenEvent,
                animationEnded = true,
            )
        }
    }

    /**
     * Only marks the proxy detection alert event consumed.
     */
    override fun onProxyDetectionAlertEventConsumed() {
        _uiState.update { it.copy(showProxyDetectionAlertEvent = consumed) }
    }

    override fun onUpcomingDowntimeEventConsumed() {
        // This event carries a ShowUpcomingDowntime payload, hence the consumed() form.
        _uiState.update { it.copy(showUpcomingDowntimeEvent = consumed()) }
    }

    /**
     * Only marks the optional update event consumed.
     */
    override fun onOptionalUpdateEventConsumed() {
        _uiState.update { it.copy(optionalUpdateEvent = consumed) }
    }

    override fun navigateToPinScreen(shouldOpenPin: Boolean) {
        // Only a logged-in user with the flag set is routed; otherwise state is left unchanged.
        if (shouldShowPinReset(shouldOpenPin)) {
            // Set before the event so a later showDefaultScreen cannot also raise login.
            isNavigationProcessInProgress = true
            _uiState.update { it.copy(openPinFlowForAlreadyLoggedUserEvent = StateEvent.Triggered) }
        }
    }

    /**
     * Initiates the app details fetching process.
     */
    override fun onScreenResumed() {
        // Runs on the IO dispatcher. Every resume starts a new fetch, so the resulting events can
        // be triggered again.
        viewModelScope.launch(contextProvider.ioContext) {
            val result = fetchAppDetails()
            if (result.isSuccess) {
                handleAppDetails(result.getOrNull())
            } else {
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    handleFetchError(throwable as AppDetailsFetchError)
                } else {
                    showDefaultScreen()
                }
            }
        }
    }

    override fun navigateToDashboard(shouldOpenDashboard: Boolean) {
        if (shouldShowEvreZaInvitation(shouldOpenDashboard)) {
            isNavigationProcessInProgress = true
            _uiState.update { it.copy(openEvreZaInvitationForAlreadyLoggedUserEvent = StateEvent.Triggered) }
        }
    }

    /**
     * Only marks the login screen event consumed.
     */
    override fun onLoginScreenEventConsumed() {
        _uiState.update { it.copy(showLoginScreenEvent = consumed) }
    }

    /**
     * Only marks the plain downtime alert event consumed.
     */
    override fun onDowntimeAlertEventConsumed() {
        _uiState.update { it.copy(showDowntimeAlertEvent = consumed) }
    }

    /**
     * Initializes the ViewModel by loading splash screen data.
     */
    override fun init() {
        // Errors from the use case are only logged, and the splash keeps no image.
        launchSubscribeState(
            { getSplashScreenDataUC.invoke() },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            ::onSplashScreenDataLoaded,
        )
    }

    /**
     * Only marks the digital key invitation event consumed.
     */
    override fun onEvreZaInvitationEventConsumed() {
        _uiState.update { it.copy(openEvreZaInvitationForAlreadyLoggedUserEvent = consumed) }
    }

    /**
     * Only marks the PIN flow event consumed.
     */
    override fun onPinFlowEventConsumed() {
        _uiState.update { it.copy(openPinFlowForAlreadyLoggedUserEvent = consumed) }
    }

    /**
     * Only marks the mandatory update event consumed.
     */
    override fun onUpdateAppEventConsumed() {
        _uiState.update { it.copy(updateAppEvent = consumed) }
    }

    /**
     * Displays downtime information to the user.
     * Shows upcoming scheduled maintenance if available.
     */
    override fun showDowntime() {
        // Only the first upcoming downtime and its first feature are shown.
        val nextDowntime = appDetailsResponse?.payload?.upcomingDowntime?.firstOrNull()

        if (nextDowntime != null) {
            val reason = nextDowntime.reason
            val description = nextDowntime.features?.firstOrNull()

            _uiState.update {
                it.copy(
                    showUpcomingDowntimeEvent = triggered(ShowUpcomingDowntime(reason, description)),
                )
            }
        } else {
            // With no upcoming downtime, the splash goes on to login unless another flow has
            // started.
            showDefaultScreen()
        }
    }
}
