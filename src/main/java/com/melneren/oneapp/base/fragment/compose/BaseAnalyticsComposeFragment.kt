/*
 * Adds analytics to compose fragments by forwarding events and screens emitted by each observed
 * view model to the injected RegionalSettings. On every resume with analytics enabled, the screen
 * from getCurrentScreen is logged. Events without a location are tagged with that same screen.
 */
package com.melneren.oneapp.base.fragment.compose

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.AnalyticsLogger
import analytics3.RegionalSettings
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import org.koin.android.ext.android.inject
import app.viewmodel2.ViewModelConfig

abstract class BaseAnalyticsComposeFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseBindingComposeFragment(*viewModelsData), AnalyticsLogger {

    val analyticsManager: RegionalSettings by inject()

    override fun observeViewModel(viewModel: BaseViewModel) {
        super.observeViewModel(viewModel)
        with(viewModel) {
            // Observers use viewLifecycleOwner so they stop with the view. The calls are qualified
            // so they reach this fragment's overridable methods, not anything with the same name
            // inside the with scope.
            logEventAction.observe(viewLifecycleOwner) { this@BaseAnalyticsComposeFragment.logEvent(it) }
            logScreenAction.observe(viewLifecycleOwner) { this@BaseAnalyticsComposeFragment.logScreen(it) }
        }
    }

    override fun logEvent(event: AnalyticsEventData) {
        analyticsManager.logEvent(
            // we pass current screen to event if event location is not provided
            if (event.effectiveLocation == null) {
                // For example, an event with a null effectiveLocation on a screen returning S is
                // sent with analyticsScreen S. If no screen is set, it is sent with null.
                event.copy(analyticsScreen = getCurrentScreen()?.analyticsScreen)
            } else {
                event
            }
        )
    }

    override fun logScreen(screen: AnalyticsScreenData) {
        analyticsManager.logScreen(screen)
    }

    private fun trackScreenOnResume() {
        if (analyticsManager.isEnabled()) {
            getCurrentScreen()?.let(::logScreen)
        } else {
            // With analytics disabled, this resume logs no screen and only calls setFlag(true).
            analyticsManager.setFlag(true)
        }
    }

    /**
     * Screen logged on resume and attached to events without a location.
     * @return analytics screen data or null (default)
     */
    open fun getCurrentScreen(): AnalyticsScreenData? = null


    override fun onResume() {
        super.onResume()
        trackScreenOnResume()
    }
}
