/*
 * Shows the welcome layout and drives a link that opens once. When binding is ready, the fragment
 * asks its view model to load the link, and it observes the view model's screen events for as long
 * as the view lives. An OpenWebsite event tries a custom tab. On success the hosting activity
 * finishes. On failure an error dialog appears, and closing it finishes the activity. A
 * CloseScreen event finishes the activity directly.
 */
package com.melneren.oneapp.ui.osb.web

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import analytics.AnalyticsScreenData
import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenOsbWelcomeBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.domain.internal.dialogs.DialogTextModel

@StabilityInferred(parameters = 1)
class OSBWelcomeScreenFragment : UIDataBindingFragment<ScreenOsbWelcomeBinding>(
    ViewModelConfig(OSBWelcomeScreenVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.screen_osb_welcome
    /**
     * Finds the view model by type in the base class's list. Kotlin's first throws if no entry
     * matches, so the ViewModelConfig above must register OSBWelcomeScreenVM. The load starts
     * here, not in the view model's constructor.
     */
    override fun onBindingReady(dataBinding: ScreenOsbWelcomeBinding) {
        (viewModels.first { it is OSBWelcomeScreenVM } as OSBWelcomeScreenVM).initFromFragment()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScreenEvents()
    }

    /**
     * Observing with viewLifecycleOwner ties the subscription to the view. Events arriving after
     * the view is destroyed are not handled here.
     */
    private fun observeScreenEvents() {
        (viewModels.first { it is OSBWelcomeScreenVM } as OSBWelcomeScreenVM).screenEvent.observe(
            viewLifecycleOwner
        ) { event ->
            when (event) {
                is OSBWelcomeScreenContract.ScreenEvent.OpenWebsite -> openUrl(event.url)
                is OSBWelcomeScreenContract.ScreenEvent.CloseScreen -> activity?.finish()
            }
        }
    }

    /**
     * Reports the same WebOsbRoute screen that the view model uses when it logs its error
     * analytics event.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.WebOsbRoute
            )
        )

    // Opens the link in a custom tab and closes the screen; shows an error dialog when it could not be opened.
    private fun openUrl(url: String) {
        // When the fragment is detached, context is null and nothing runs, so neither the tab
        // opens nor the activity finishes.
        context?.let { context ->
            if (IntentLauncher.openInCustomTab(context, url) == false) {
                showDefaultErrorDialog(
                    title = DialogTextModel(StringResourceIds.error_error_occurred),
                    message = DialogTextModel(StringResourceIds.error_cannot_open_link),
                    positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                    closeCallback = { activity?.finish() }
                )
            } else {
                activity?.finish()
            }
        }
    }
}
