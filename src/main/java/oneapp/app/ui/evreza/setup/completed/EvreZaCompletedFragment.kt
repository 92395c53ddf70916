/*
 * Hosts the setup completion screen. It reads the setup arguments from the navigation arguments
 * and hands them to its view model before binding. It then turns the view model's navigation
 * events into activity launches. The toolbar title depends on whether the flow is Owner or Guest.
 * Each navigation outcome starts a new activity and then finishes the hosting activity.
 */
package oneapp.app.ui.evreza.setup.completed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.resources3.StringResourceIds
import app.screen.FlowRoute as ScreenRoute
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaCompletedBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController.ToolbarConfig

class EvreZaCompletedFragment : EvreZaBaseFragment<ScreenEvreZaCompletedBinding>(
    ViewModelConfig(EvreZaCompletedVM::class),
) {
    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_completed

    /**
     * Recomputed on every access from the fragment's arguments, where fromBundle throws if the
     * "args" entry is missing or null.
     */
    override val setupArgs: EvreZaSetupArgs
        get() = navArgs<EvreZaCompletedFragmentArgs>().value.args

    override fun getToolbarConfig(): ToolbarConfig = ToolbarConfig(
            showNavigationIcon = false,
            resIdTitle = when (setupArgs.flow) {
                EvreZaFlow.Owner -> StringResourceIds.evreza_setup_title
                EvreZaFlow.Guest -> StringResourceIds.evreza_guest_setup_title
            },
        )

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.EvreZa(ScreenRoute.OwnerSetupRoute.SetupComplete)),
        )

    private fun observeNavigationEvents() {
        // Picks this screen's view model out of the base class's list; first throws if no entry
        // matches.
        val vm = viewModels.first { it is EvreZaCompletedVM } as EvreZaCompletedVM

        // Bound to the view lifecycle, so events stop reaching handleEvent once the view is
        // destroyed.
        vm.completionEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: CompletedScreenContract.NavigationEvent) = when (event) {
        // When the fragment has no context, the let block is skipped and the event does nothing.
        CompletedScreenContract.NavigationEvent.OpenManageScreen -> context?.let {
            startActivity(navigator.openEvreZaPairing(it, setupArgs.vehicleVin, setupArgs.flow))
            activity?.finish()
        }

        CompletedScreenContract.NavigationEvent.OpenMyGarageScreen -> context?.let {
            // Open My Garage while clearing the top of the backstack
            startActivity(
                navigator.showMyGarage(it, MyGarageTabType.SHARED.ordinal).apply {
                    // Plain assignment replaces any flags the navigator already set on this intent
                    // rather than adding to them.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
            )
            activity?.finish()
        }
    }

    override fun onBindingReady(dataBinding: ScreenEvreZaCompletedBinding) {
        val vm = viewModels.first { it is EvreZaCompletedVM } as EvreZaCompletedVM
        // Must run before the binding receives the view model, so labels and description are
        // filled when the layout first reads them, and before any primary click, which reads the
        // lateinit setupArgs.
        vm.applySetupArgs(setupArgs)

        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here because viewLifecycleOwner is only valid once the view exists.
        observeNavigationEvents()
    }
}
