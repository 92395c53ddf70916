package com.melneren.oneapp.ui.splash

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

/**
 * Splash screen named actions used to update State
 */
@Stable
interface SplashViewModelActions {
    /**
     * Flow to be observed in the ui
     */
    val uiState: StateFlow<SplashVMState>

    fun init()

    /**
     * Each call starts a new app details fetch.
     */
    fun onScreenResumed()

    fun onAnimationEnded()

    fun navigateToDashboard(shouldOpenDashboard: Boolean)

    fun navigateToPinScreen(shouldOpenPin: Boolean)

    /**
     * The methods below only consume events, except showDowntime, which can trigger one.
     */
    fun onEvreZaInvitationEventConsumed()

    fun onPinFlowEventConsumed()

    fun showDowntime()

    fun onUpdateAppEventConsumed()

    fun onLoginScreenEventConsumed()

    fun onOptionalUpdateEventConsumed()

    fun onUpcomingDowntimeEventConsumed()

    fun onProxyDetectionAlertEventConsumed()

    fun onDowntimeAlertEventConsumed()
}
