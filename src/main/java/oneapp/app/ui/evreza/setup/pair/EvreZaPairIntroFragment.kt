package oneapp.app.ui.evreza.setup.pair

import analytics.AnalyticsScreenData
import androidx.navigation.fragment.navArgs
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairIntroBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment

class EvreZaPairIntroFragment :
    EvreZaBaseFragment<ScreenEvreZaPairIntroBinding>(ViewModelConfig(EvreZaPairIntroVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.screen_raltato_pair_intro

    /**
     * Each call goes through navArgs, which throws if "args" or "setupMode" is absent or null.
     */
    override val setupArgs: EvreZaSetupArgs get() = navArgs<EvreZaPairIntroFragmentArgs>().value.args

    private val setupMode: EvreZaSetupMode get() = navArgs<EvreZaPairIntroFragmentArgs>().value.setupMode

    /**
     * Passes the nav arguments to the view model before binding it, so the layout first reads the
     * flow-specific description and icon. first() throws if no EvreZaPairIntroVM was created
     * from the config.
     */
    override fun onBindingReady(dataBinding: ScreenEvreZaPairIntroBinding) {
        (viewModels.first { it is EvreZaPairIntroVM } as EvreZaPairIntroVM).let {
            it.initialize(setupArgs, setupMode)
            dataBinding.setViewModel(it)
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.OwnerSetupRoute.PairDeviceIntro)
        )
    )
}
