/*
 * Base fragment that sends view model analytics to the injected RegionalSettings. observeViewModel
 * ties both analytics queues to viewLifecycleOwner, so their observers stop when the view is
 * destroyed. Screens come from getCurrentScreen and are logged on each resume.
 */
package com.melneren.oneapp.base.fragment

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.analytics2.AnalyticsLogger
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import org.koin.android.ext.android.inject

abstract class BaseAnalyticsFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseBindingFragment(*viewModelsData), AnalyticsLogger {

    val analytics: RegionalSettings by inject()

    // AnalyticsLogger

    override fun observeViewModel(viewModel: BaseViewModel) {
        super.observeViewModel(viewModel)

        viewModel.logEventAction.observe(viewLifecycleOwner) {
            logEvent(it)
        }

        viewModel.logScreenAction.observe(viewLifecycleOwner) {
            logScreen(it)
        }
    }

    override fun logEvent(event: AnalyticsEventData) {
        val analytics = analytics
        analytics.logEvent(
            if (event.effectiveLocation == null) {
                val screen = getCurrentScreen()
                event.copy(analyticsScreen = screen?.analyticsScreen)
            } else {
                event
            }

        )
    }

    override fun logScreen(screen: AnalyticsScreenData) {
        analytics.logScreen(screen)
    }

    override fun onResume() {
        super.onResume()
        logCurrentScreen()
    }

    /**
     * Subclasses override this; returning null skips the resume screen log and leaves events
     * without a screen.
     */
    open fun getCurrentScreen(): AnalyticsScreenData? = null

    private fun logCurrentScreen() {
        // When isEnabled is false, this resume logs no screen and calls setFlag(true) instead.
        if (analytics.isEnabled()) {
            getCurrentScreen()?.let(::logScreen)
        } else {
            analytics.setFlag(true)
        }
    }
}
