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
    fun onResumed()

    fun onDismissOverlay()

    fun navigateToDashboard(shouldOpenDashboard: Boolean)

    fun navigateToPinScreen(shouldOpenPin: Boolean)

    /**
     * The show methods below only consume events, except showDowntime, which can trigger one.
     */
    fun showLoginRequired()

    fun showOnboarding()

    fun showDowntime()

    fun showWarning()

    fun showUpgradeDialog()

    fun showMaintenanceDialog()

    fun showErrorDialog()

    fun showAppUpdateRequired()

    fun showAppStoreUpdate()
}
