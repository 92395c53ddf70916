/*
 * Hosts the start-pairing screen. It declares EvreZaPairStartPairingVM through ViewModelConfig and
 * reads the setup args and mode from navigation arguments. Once the binding is ready, it starts
 * that view model and hands it to the layout. It also reports this screen's route for analytics.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairConnectBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

@StabilityInferred(parameters = 1)
class EvreZaPairStartPairingFragment : AEvreZaRegisterVehicleFragment<ScreenEvreZaPairConnectBinding>(
    ViewModelConfig(EvreZaPairStartPairingVM::class)
) {
    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_pair_connect

    override val setupArgs: EvreZaSetupArgs
        get() {
            // The navArgs delegate is declared inside the getter, so every access creates a new
            // delegate and reads the arguments bundle again.
            val fragmentArgs by navArgs<EvreZaPairStartPairingFragmentArgs>()
            return fragmentArgs.args
        }

    private val setupMode: EvreZaSetupMode
        get() {
            // The mode comes from EvreZaPairIntroFragmentArgs and not from this fragment's own
            // args class.
            val introFragmentArgs by navArgs<EvreZaPairIntroFragmentArgs>()
            return introFragmentArgs.setupMode
        }

    override fun onBindingReady(dataBinding: ScreenEvreZaPairConnectBinding) {
        // first() throws NoSuchElementException if no EvreZaPairStartPairingVM is registered.
        // start() runs before the binding gets the view model, so the layout binds to a model that
        // is already set up.
        viewModels.first { it is EvreZaPairStartPairingVM }.let {
            val viewModel = it as EvreZaPairStartPairingVM
            viewModel.start(setupArgs, setupMode)
            dataBinding.setViewModel(viewModel)
        }
    }

    /**
     * The route nests the owner-setup pair start step inside the EvreZa vehicle flow.
     */
    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.EvreZa(
                    FlowRoute.OwnerSetupRoute.PairDeviceStartPairing
                )
            )
        )
    }
}
