/*
 * Hosts the enter-vehicle pairing screen. It reads the setup arguments from navigation, passes
 * them to its view model before binding, and reports a fixed analytics route.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.navigation.fragment.navArgs

import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairEnterVehicleBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment

import analytics.AnalyticsScreenData

class EvreZaPairEnterVehicleFragment : EvreZaBaseFragment<ScreenEvreZaPairEnterVehicleBinding>(
    ViewModelConfig(
        EvreZaPairEnterVehicleVM::class
    )
) {

    override fun getLayoutResId(): Int = LayoutIds.screen_raltato_pair_enter_vehicle

    /**
     * Each access builds a new navArgs delegate and reads the arguments again from the fragment's
     * bundle.
     */
    override val setupArgs: EvreZaSetupArgs get() = navArgs<EvreZaPairEnterVehicleFragmentArgs>().value.args
    private val setupMode: EvreZaSetupMode get() = navArgs<EvreZaPairIntroFragmentArgs>().value.setupMode

    override fun onBindingReady(dataBinding: ScreenEvreZaPairEnterVehicleBinding) {
        // Throws NoSuchElementException if no EvreZaPairEnterVehicleVM is among the configured
        // view models.
        val vm = viewModels.first { it is EvreZaPairEnterVehicleVM } as EvreZaPairEnterVehicleVM
        // The view model is initialised before it is bound, so the subtitle, description and
        // stepper already hold the values for the flow when the layout first reads them.
        vm.initFromFragment(setupArgs, setupMode)
        dataBinding.setViewModel(vm)
    }

    /**
     * The route is PairDeviceEnterVehicle under OwnerSetupRoute whether the flow is Owner or
     * Guest.
     */
    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                screen = FlowRoute.OwnerSetupRoute.PairDeviceEnterVehicle,
            )
        )
    )
}
