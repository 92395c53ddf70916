/*
 * Shows the introduction step of the setup flow and runs a chain of permission request, Bluetooth
 * enabling and navigation. The view model emits CheckPermissionAndTurnOn, and the fragment
 * observes it on the view lifecycle. The fragment then asks for the permission with the forced
 * dialog. Once it is granted, the fragment asks for Bluetooth to be enabled. Once Bluetooth is
 * enabled, it tells the view model to move on with the setup args read from navigation. Before the
 * binding gets its view model, the description is chosen from the flow in those args.
 */
package oneapp.app.ui.evreza.setup.introduction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import org.koin.android.ext.android.getKoin
import app.location.LocationController
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import feature.flags.FeatureFlags
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaIntroductionBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.utils.providers.BluetoothServiceProvider

class EvreZaIntroductionFragment :
    EvreZaBaseFragment<ScreenEvreZaIntroductionBinding>(
        ViewModelConfig(EvreZaIntroductionVM::class)
    ) {
    private val bluetoothDependency: FeatureFlags =
        getKoin().get()
    /**
     * Built with the fragment lifecycle; it supplies both the permission request and the enable
     * request used below.
     */
    private val bluetoothService: LocationController =
        BluetoothServiceProvider(bluetoothDependency, lifecycle)

    /**
     * Searched on every access; first throws if no view model of this type is registered.
     */
    private val vm get() = viewModels.first { it is EvreZaIntroductionVM } as EvreZaIntroductionVM

    private fun observeNavigationEvents() {
        // Tied to viewLifecycleOwner so the observer is removed with the view and a recreated view
        // adds only one.
        vm.introEvents.observe(viewLifecycleOwner) { event ->
            handlePermissionEvent(event)
        }
    }

    // Ask for the permission first; once granted, turn Bluetooth on and then move to the next step.
    private fun handlePermissionEvent(event: EvreZaIntroductionActions.Event) {
        when (event) {
            is EvreZaIntroductionActions.Event.CheckPermissionAndTurnOn ->
                bluetoothService
                    .permissionRequest
                    .forceAllowDialog(true)
                    .onGranted(::enableBluetooth)
                    .dispatch()
        }
    }

    /**
     * Reached only from the permission grant callback, so Bluetooth is never requested without the
     * permission.
     */
    private fun enableBluetooth() {
        bluetoothService
            .getRequest()
            .onEnabled(::proceedToNextStep)
            .dispatch()
    }

    private fun proceedToNextStep() {
        vm.navigateToNextScreen(args = setupArgs, true)
    }

    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_introduction

    /**
     * Parsed from the fragment arguments through EvreZaIntroductionFragmentArgs.fromBundle, which
     * throws when "args" is absent or null.
     */
    override val setupArgs: EvreZaSetupArgs get() =
        navArgs<EvreZaIntroductionFragmentArgs>().value.args

    override fun onBindingReady(dataBinding: ScreenEvreZaIntroductionBinding) {
        // Set before the view model is bound, so the first binding pass already shows the
        // flow-specific text.
        vm.updateDescription(setupArgs)
        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationEvents()
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.OwnerSetupRoute.Intro)
            )
        )
}
