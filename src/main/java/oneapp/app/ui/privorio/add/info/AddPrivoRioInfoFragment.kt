/*
 * Shows the intro screen of the add flow and, once the view model reports a Continue press,
 * navigates to serial-code entry. The layout receives the view model as a Refreshable, and the
 * fragment observes that view model's event. The observer is attached in onViewCreated, after
 * super, because it is tied to viewLifecycleOwner.
 */
package oneapp.app.ui.privorio.add.info

import analytics.AnalyticsScreenData
import android.os.Bundle
import android.view.View
import app.listeners2.Refreshable
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenAddPrivorioInfoBinding

/**
 * Intro screen of the add-privorio flow. Its view model is the Refreshable bound to the layout and
 * drives the Continue step.
 */
class AddPrivoRioInfoFragment : UIDataBindingFragment<ScreenAddPrivorioInfoBinding>(ViewModelConfig(AddPrivoRioInfoVM::class)) {

    /**
     * The view model is found by type; first throws NoSuchElementException when none matches.
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    private fun observeEvent() {
        (viewModels.first { it is AddPrivoRioInfoVM } as AddPrivoRioInfoVM).event.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: AddPrivoRioInfoVM.UiEvent) {

        when (event) {
            // ContinueEvent is the only UiEvent subtype, so this when needs no else branch.
            AddPrivoRioInfoVM.UiEvent.ContinueEvent -> AddPrivoRioInfoNavigation.toNavDirections().run {
                navigateTo(this)
            }
        }
    }

    override fun getLayoutResId(): Int =
        LayoutIds.screen_add_privorio_info
    override fun getMessageResId(): Int =
        StringResourceIds.calmelio_claim_intro_title

    /**
     * The cast throws ClassCastException if the first view model does not implement Refreshable.
     */
    override fun onBindingReady(dataBinding: ScreenAddPrivorioInfoBinding) {
        // The first available view model is bound, whatever its type
        viewModels.first().let { vm ->
            dataBinding.setRefreshable(vm as Refreshable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent()
    }

    /**
     * Reports the same Privorio(Intro) route that the view model's click event uses.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.Intro)))
}
