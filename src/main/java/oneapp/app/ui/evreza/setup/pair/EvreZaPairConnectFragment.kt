/*
 * Shows the pairing step in which the device connects to the vehicle, with EvreZaPairConnectVM
 * bound to its layout. The setup arguments from navigation feed both the view model and the
 * toolbar title, which is chosen by whether the flow is Owner or Guest. The screen reports itself
 * to analytics as the owner setup step of connecting to the vehicle.
 */
package oneapp.app.ui.evreza.setup.pair

import analytics.AnalyticsScreenData
import android.view.View
import androidx.navigation.fragment.navArgs
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaPairConnectBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds
import app.screen.FlowRoute as ScreenRoutes
import app.viewmodel2.ViewModelConfig

class EvreZaPairConnectFragment :
    EvreZaBaseFragment<ScreenEvreZaPairConnectBinding>(ViewModelConfig(EvreZaPairConnectVM::class)) {

    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_pair_connect

    private val setupMode: EvreZaSetupMode
        get() = navArgs<EvreZaPairIntroFragmentArgs>().value.setupMode

    /**
     * Parsed again from the navigation arguments on each access, so a missing or null args entry
     * throws from fromBundle at the first read.
     */
    override val setupArgs: EvreZaSetupArgs
        get() = navArgs<EvreZaPairConnectFragmentArgs>().value.args

    /**
     * Because the when is used as a value, it must cover every EvreZaFlow case.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
        visibility = View.VISIBLE,
        resIdTitle = when (setupArgs.flow) {
            EvreZaFlow.Owner -> StringResourceIds.evreza_setup_title
            EvreZaFlow.Guest -> StringResourceIds.evreza_guest_setup_title
        },
        showNavigationIcon = false,
    )

    override fun onBindingReady(dataBinding: ScreenEvreZaPairConnectBinding) {
        // first throws NoSuchElementException if no EvreZaPairConnectVM is configured. The
        // view model is initialised before binding so the layout reads a ready state.
        val vm: EvreZaPairConnectVM = viewModels.first { it is EvreZaPairConnectVM } as EvreZaPairConnectVM
        vm.initFromFragment(setupArgs, setupMode)
        dataBinding.setViewModel(vm)
    }

    /**
     * The analytics screen is fixed and does not change with the flow or setup mode.
     */
    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.EvreZa(ScreenRoutes.OwnerSetupRoute.PairDeviceConnectingToVehicle)
        )
    )
}
