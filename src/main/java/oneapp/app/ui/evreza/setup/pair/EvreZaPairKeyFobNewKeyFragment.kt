package oneapp.app.ui.evreza.setup.pair

import androidx.navigation.fragment.navArgs
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairKeyFobNewKeyBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

/**
 * Key-fob new-key step. Its base is AEvreZaRegisterVehicleFragment, not EvreZaBaseFragment
 * as on the intro screen.
 */
class EvreZaPairKeyFobNewKeyFragment :
    AEvreZaRegisterVehicleFragment<ScreenEvreZaPairKeyFobNewKeyBinding>(ViewModelConfig(EvreZaPairKeyFobNewKeyVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.screen_raltato_pair_key_fob_new_key

    /**
     * Throws through fromBundle if "args" is absent or null.
     */
    override val setupArgs: EvreZaSetupArgs get() = navArgs<EvreZaPairKeyFobNewKeyFragmentArgs>().value.args

    // Read through the intro screen's args class; both use the same "args" and "setupMode" bundle keys
    private val setupMode: EvreZaSetupMode get() = navArgs<EvreZaPairIntroFragmentArgs>().value.setupMode
    /**
     * setup runs before the view model is bound, so the layout never sees it unset. first() throws
     * if no EvreZaPairKeyFobNewKeyVM exists.
     */
    override fun onBindingReady(dataBinding: ScreenEvreZaPairKeyFobNewKeyBinding) {
        (viewModels.first { it is EvreZaPairKeyFobNewKeyVM } as EvreZaPairKeyFobNewKeyVM).let {
            it.setup(setupArgs, setupMode)
            dataBinding.setViewModel(it)
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.OwnerSetupRoute.PairDevicePlaceKeyFob)
        )
    )
}
