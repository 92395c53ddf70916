package oneapp.app.ui.evreza.setup.phone

import androidx.navigation.fragment.navArgs
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPhoneVerifyBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.domain.internal.evreza.EvreZaFlow
import app.screen.FlowRoute
import analytics.AnalyticsScreenData
import app.viewmodel2.ViewModelConfig

@Suppress("MagicNumber")
internal class EvreZaPhoneVerifyFragment :
    EvreZaBaseFragment<ScreenEvreZaPhoneVerifyBinding>(
        ViewModelConfig(EvreZaPhoneVerifyVM::class),
    ) {

    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_phone_verify

    override val setupArgs: EvreZaSetupArgs get() = navArgs<EvreZaPhoneVerifyFragmentArgs>().value.args

    /**
     * Picks the phone-verify view model out of viewModels by type. first() throws if none is
     * registered. initialize runs before the binding gets the view model, so the link text is
     * already set when the layout binds. It is handed this screen's arguments (inside run, a bare
     * setupArgs is the view model's own, not yet set).
     */
    override fun onBindingReady(dataBinding: ScreenEvreZaPhoneVerifyBinding) {
        (viewModels.first { it is EvreZaPhoneVerifyVM } as EvreZaPhoneVerifyVM).run {
            initialize(this@EvreZaPhoneVerifyFragment.setupArgs)
            dataBinding.setViewModel(this)
        }
    }

    override fun onResume() {
        // The flag is set before super.onResume() so it is already in place when the base class
        // runs its resume logic.
        analytics.setFlag(true)
        super.onResume()
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                    screen = when (setupArgs.flow) {
                        EvreZaFlow.Owner -> FlowRoute.OwnerSetupRoute.PhoneVerification
                        EvreZaFlow.Guest -> FlowRoute.ShareRoute.VerifyPhoneNumber
                    },
                ),
            ),
            excludeVehicleModelData = setupArgs.flow == EvreZaFlow.Guest,
        )
}
