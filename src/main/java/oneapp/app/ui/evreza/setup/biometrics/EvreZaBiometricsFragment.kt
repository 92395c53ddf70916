/*
 * Runs the biometrics step of vehicle setup. Once the binding is ready, it gives the layout the
 * view model and reports whether biometrics are already enabled, which sets the button label. A
 * check event from the view model makes the fragment dispatch a biometric request, and only an
 * enabled result moves setup to the next screen. Analytics reporting differs between owner and
 * guest flows.
 */
package oneapp.app.ui.evreza.setup.biometrics

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.location.LocationSource
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaBiometricsBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.providers.BiometricServiceProvider
import org.koin.android.ext.android.getKoin
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig

internal class EvreZaBiometricsFragment :
    EvreZaBaseFragment<ScreenEvreZaBiometricsBinding>(
        ViewModelConfig(
            viewModelClass = EvreZaBiometricsVM::class
        )
    ) {
    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_biometrics

    private val biometricManager: BiometricManager = getKoin().get()

    /**
     * Built during construction with strong authenticators and this fragment's lifecycle; Kotlin
     * initializes properties in declaration order, so biometricManager is already set here.
     */
    private val biometricService: LocationSource = BiometricServiceProvider(
        authenticator = BiometricManager.Authenticators.STRONG,
        biometricManager = biometricManager,
        lifecycle = lifecycle
    )

    // The screen's view model is the first one of the base fragment's view models with this type
    private val viewModel: EvreZaBiometricsVM by lazy {
        viewModels.first { it is EvreZaBiometricsVM } as EvreZaBiometricsVM
    }

    override val setupArgs: EvreZaSetupArgs
        get() = navArgs<EvreZaBiometricsFragmentArgs>().value.args

    override fun onBindingReady(dataBinding: ScreenEvreZaBiometricsBinding) {
        dataBinding.setViewModel(viewModel)
        // The label reflects the enabled state at the moment the binding becomes ready.
        viewModel.setBiometricsEnabled(biometricsEnabled = biometricService.isSourceEnabled())
    }

    override fun onResume() {
        // Sets the analytics flag before the base class's resume logic runs.
        analytics.setFlag(true)
        super.onResume()
    }

    // region Event handling

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationEvents()
    }

    private fun observeNavigationEvents() {
        (viewModels.first { it is EvreZaBiometricsVM } as EvreZaBiometricsVM)
            .biometricEvents.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: EvreZaBiometricsActions.BiometricsEvent) {
        when (event) {
            is EvreZaBiometricsActions.BiometricsEvent.CheckAndTurnOn -> {
                // No callback is set for any other outcome, so the screen stays put unless the
                // request reports enabled.
                biometricService.getRequest()
                    .onEnabled {
                        onBiometricsConfirmed()
                    }
                    .dispatch()
            }
        }
    }

    private fun onBiometricsConfirmed() {
        // Marks the navigation as user-driven and passes this screen's setup args on.
        viewModel.navigateToNextScreen(args = setupArgs, fromUserInteraction = true)
    }

    // endregion

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                    screen = when (setupArgs.flow) {
                        // Owner and guest flows report different routes; guest screens also
                        // exclude vehicle model data.
                        EvreZaFlow.Owner -> FlowRoute.OwnerSetupRoute.BiometricVerficiation
                        EvreZaFlow.Guest -> FlowRoute.ShareRoute.EnableBiometrics
                    }
                )
            ),
            excludeVehicleModelData = setupArgs.flow == EvreZaFlow.Guest
        )
    }
}
