package com.melneren.oneapp.base.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import org.koin.android.ext.android.inject
import analytics3.RegionalSettings
import app.analytics2.AnalyticsLogger
import app.viewmodel2.ViewModelConfig

/**
 * Abstract base class for bottom sheet dialog fragments with analytics integration.
 *
 * Extends [BaseBottomSheetBindingDialogFragment] and implements [AnalyticsLogger],
 * providing tracking of dialog events and screen views.
 *
 * This class:
 * - Logs the current screen when the dialog resumes
 * - Observes and logs events and screens from all associated ViewModels
 * - Adds the dialog's screen to events that have none
 *
 * @param viewModelsData Variable number of [ViewModelConfig] instances for UI ViewModels
 *
 * @see BaseBottomSheetBindingDialogFragment
 * @see AnalyticsLogger
 */
abstract class BaseBottomSheetAnalyticsDialogFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseBottomSheetBindingDialogFragment<B>(*viewModelsData), AnalyticsLogger {

    /**
     * Analytics tracker for logging events and screen views.
     *
     * Lazily resolved using Koin dependency injection.
     */
    val analyticsTracker: RegionalSettings by inject()

    /**
     * Tracks the current screen when the fragment becomes visible.
     */
    override fun onResume() {
        super.onResume()
        trackScreenOnResume()
    }

    /**
     * Sets up analytics observation for all associated ViewModels.
     *
     * @param view Root view of the fragment
     * @param savedInstanceState Previously saved state, if any
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they go away with each destroyed view and
        // are attached once per new view.
        observeAllViewModels()
    }

    /**
     * Logs an analytics event.
     *
     * If the event has no location, it is given the screen from [getCurrentScreen].
     *
     * @param event Event data to log
     */
    override fun logEvent(event: AnalyticsEventData) {
        // Events that already have an effective location keep it. Other events get the dialog's
        // screen, which is null unless getCurrentScreen is overridden, so they are still logged
        // without one.
        val enrichedEvent = if (event.effectiveLocation != null) {
            event // Already has location, keep it
        } else {
            event.copy(analyticsScreen = getCurrentScreen()?.analyticsScreen) // Add screen
        }
        analyticsTracker.logEvent(enrichedEvent)
    }

    /**
     * Logs an analytics screen view.
     *
     * @param screen Screen data to log
     */
    override fun logScreen(screen: AnalyticsScreenData) {
        analyticsTracker.logScreen(screen)
    }

    /**
     * Returns the current screen for automatic tracking on resume.
     *
     * Default implementation returns null (no automatic screen tracking).
     *
     * @return Screen data to track on resume, or null for no automatic tracking
     */
    open fun getCurrentScreen(): AnalyticsScreenData? = null

    /**
     * Logs the current screen if the tracker is enabled; otherwise sets the tracker's flag.
     */
    private fun trackScreenOnResume() {
        // While tracking is disabled, no screen is logged on resume. setFlag(true) is called
        // instead, on every such resume.
        if (analyticsTracker.isEnabled()) {
            getCurrentScreen()?.let { screen ->
                logScreen(screen)
            }
        } else {
            analyticsTracker.setFlag(true)
        }
    }

    /**
     * Observes analytics actions for all associated ViewModels.
     */
    private fun observeAllViewModels() {
        // Calling getViewModelList forces the lazy ViewModel creation here if nothing touched it
        // earlier.
        getViewModelList().forEach { viewModel ->
            observeViewModelEvents(viewModel)
        }
    }

    /**
     * Observes analytics events from a specific ViewModel.
     *
     * Sets up two observers:
     * 1. **Event logging**: Subscribes to [BaseViewModel.logEventAction]
     * 2. **Screen logging**: Subscribes to [BaseViewModel.logScreenAction]
     *
     * @param viewModel ViewModel to observe
     */
    private fun observeViewModelEvents(viewModel: BaseViewModel) {
        // ViewModel events go through logEvent, so they get the same screen enrichment as direct
        // calls.
        viewModel.logEventAction.observe(viewLifecycleOwner) { event -> handleLogEvent(event) }
        viewModel.logScreenAction.observe(viewLifecycleOwner) { screen -> handleLogScreen(screen) }
    }

    /**
     * Handles analytics event logging from a ViewModel.
     *
     * @param event Event to log
     */
    private fun handleLogEvent(event: AnalyticsEventData) {
        logEvent(event)  // Delegate to instance method
    }

    /**
     * Handles screen view logging from a ViewModel.
     *
     * @param screen Screen data to log
     */
    private fun handleLogScreen(screen: AnalyticsScreenData) {
        logScreen(screen)  // Delegate to instance method
    }


}
