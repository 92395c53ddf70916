/*
 * Resolves the configured compose view models in the activity and subscribes to their log actions
 * in onCreate. It forwards screen and event logs to the injected RegionalSettings tracker. On each
 * resume it logs the screen from getScreenInfo when the tracker is enabled, and otherwise only
 * sets its flag. getScreenInfo returns null here, so subclasses must override it for resume
 * logging and event locations to happen.
 */
package com.melneren.oneapp.base.compose.activity

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import android.os.Bundle
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.extensions.findLifecycleOwner
import app.analytics2.AnalyticsLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import analytics3.RegionalSettings
import app.viewmodel2.ComposeViewModelConfig
import viewmodelresolver.ViewModelResolver

open class BaseAnalyticsActivity(
    private vararg var viewModelsData: ComposeViewModelConfig<out ComposeUIViewModel>
) : ScopeActivity(), AnalyticsLogger {

    val analyticsTracker: RegionalSettings by inject()

    /**
     * Resolution runs once per activity instance, on first access to viewModels, which
     * observeViewModels triggers during onCreate.
     */
    private val viewModelList: List<ComposeUIViewModel> by lazy {
        createViewModels()
    }

    /**
     * ViewModels resolved from the configuration
     */
    val viewModels: List<ComposeUIViewModel>
        get() = viewModelList

    override fun logScreen(screen: AnalyticsScreenData) = analyticsTracker.logScreen(screen)

    /**
     * Events without a location get the current screen filled in
     */
    override fun logEvent(event: AnalyticsEventData) {
        analyticsTracker.logEvent(
            if (event.effectiveLocation == null) {
                // A copy is logged, not the original; if getScreenInfo returns null, the copy's
                // analyticsScreen is null too.
                event.copy(analyticsScreen = getScreenInfo()?.analyticsScreen)
            } else {
                event
            }
        )
    }

    open fun getScreenInfo(): AnalyticsScreenData? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        trackScreenOnResume()
    }

    private fun observeViewModels() {
        viewModels.forEach { viewModel ->
            observeLiveEvents(viewModel)
        }
    }

    private fun observeLiveEvents(viewModel: ComposeUIViewModel) {
        // When no lifecycle owner is found, nothing is observed and that view model's log actions
        // are never forwarded.
        findLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.logEventAction.observe(lifecycleOwner, this@BaseAnalyticsActivity::logEvent)
            viewModel.logScreenAction.observe(lifecycleOwner, this@BaseAnalyticsActivity::logScreen)
        }
    }

    private fun trackScreenOnResume() {
        when {
            // A disabled tracker logs no screen on this resume; setFlag(true) is called instead.
            analyticsTracker.isEnabled() -> getScreenInfo()?.let { screen -> logScreen(screen) }
            else -> analyticsTracker.setFlag(true)
        }
    }

    private fun createViewModels(): List<ComposeUIViewModel> {
        return viewModelsData.map { config ->
            ViewModelResolver.resolveInActivity<ComposeUIViewModel>(this, config, null)
        }
    }
}
