/*
 * Hosts the turn-on-new-key setup step, wiring EvreZaPairTurnOnNewKeyVM to its layout and
 * reporting the screen to analytics. Setup args and mode come from navigation arguments and are
 * handed to the view model in onBindingReady before the binding gets it.
 */
package oneapp.app.ui.evreza.setup.pair

import analytics.AnalyticsScreenData
import androidx.navigation.fragment.navArgs
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairTurnOnNewKeyBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment

class EvreZaPairTurnOnNewKeyFragment : EvreZaBaseFragment<ScreenEvreZaPairTurnOnNewKeyBinding>(ViewModelConfig(EvreZaPairTurnOnNewKeyVM::class)){

    /**
     * Re-reads the navigation arguments on each access rather than caching them.
     */
    private val flowArgs: EvreZaPairIntroFragmentArgs
        get() = navArgs<EvreZaPairIntroFragmentArgs>().value
    private val setupMode get() = flowArgs.setupMode

    /**
     * Supplies the layout that the base fragment inflates into the binding.
     */
    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_pair_turn_on_new_key
    /**
     * Reads args from this fragment's own navigation arguments; fromBundle throws if they are
     * missing or null.
     */
    override val setupArgs: EvreZaSetupArgs
        get() = navArgs<EvreZaPairTurnOnNewKeyFragmentArgs>().value.args


    /**
     * Initializes the view model before binding it, so the layout's first read already sees the
     * mode and args. first throws if no EvreZaPairTurnOnNewKeyVM is present.
     */
    override fun onBindingReady(dataBinding: ScreenEvreZaPairTurnOnNewKeyBinding) {
        (viewModels.first { it is EvreZaPairTurnOnNewKeyVM } as EvreZaPairTurnOnNewKeyVM).apply {
            initialize(
                this@EvreZaPairTurnOnNewKeyFragment.setupArgs,
                this@EvreZaPairTurnOnNewKeyFragment.setupMode
            )
            dataBinding.setViewModel(this)
        }
    }

    /**
     * Reports this screen under the owner setup route for the vehicle analytics flow.
     */
    override fun getCurrentScreen() = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                screen = FlowRoute.OwnerSetupRoute.PairDeviceTurnOnVehicle
            )
        )
    )
}
