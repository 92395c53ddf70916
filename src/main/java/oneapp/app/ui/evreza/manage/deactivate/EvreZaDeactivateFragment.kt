/*
 * Runs the deactivation screen. On binding it reads the VIN and flow from nav args and initializes
 * the EvreZaDeactivateVM with them, then reacts to that VM's events. A CheckAndTurnBiometric event
 * builds a strong-biometric request whose onEnabled callback calls disableEvreZa. An Authenticate
 * event shows a biometric prompt over the event's dkSignature and passes the resulting signature
 * to submitSignature. Confirmation-dialog start clicks dismiss the dialog and, for the success
 * dialog id only, open the dashboard.
 */
package oneapp.app.ui.evreza.manage.deactivate

import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import org.koin.android.ext.android.getKoin
import app.location.LocationSource
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaDeactivateBinding
import oneapp.app.ui.evreza.manage.base.AEvreZaManagerBaseFragment
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.extensions.orEmpty
import app.screen.FlowRoute
import app.util4.AnalyticsTracker

internal class EvreZaDeactivateFragment : AEvreZaManagerBaseFragment<ScreenEvreZaDeactivateBinding>(
    ViewModelConfig(EvreZaDeactivateVM::class)
) {
    private val navArgs by navArgs<EvreZaDeactivateFragmentArgs>()
    /**
     * Resolved from the Koin root scope with no qualifier or parameters while the fragment is
     * being constructed, so a missing BiometricManager definition fails at instantiation rather
     * than at first use.
     */
    @OptIn(KoinInternalApi::class)
    private val manager: BiometricManager =
        getKoin().scopeRegistry.rootScope.get(BiometricManager::class, null, null)
    /**
     * Bound to the fragment's lifecycle and limited to STRONG authenticators.
     */
    private val biometricService: LocationSource =
        BiometricServiceProvider(
            BiometricManager.Authenticators.STRONG,
            manager,
            lifecycle,
        )

    /**
     * Only the Owner flow reports an analytics screen; Guest returns null. The when is used as an
     * expression, so a new EvreZaFlow value will not compile until it gets a branch.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? {
        return when (flow) {
            EvreZaFlow.Owner -> AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.DeactivateKey)
                )
            )
            EvreZaFlow.Guest -> null
        }
    }

    /**
     * A null VIN from the args becomes an empty string here, and that is the value passed to the
     * VM.
     */
    override fun getVehicleVin(): String =
        navArgs.args.vehicleVin.orEmpty()

    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_deactivate
    /**
     * Read through navArgs on each access, so it always matches the current arguments.
     */
    private val flow
        get() = navArgs.args.flow

    override fun onBindingReady(dataBinding: ScreenEvreZaDeactivateBinding) {
        super.onBindingReady(dataBinding)
        // Throws NoSuchElementException if no EvreZaDeactivateVM is registered in viewModels.
        val viewModel = viewModels.first { it is EvreZaDeactivateVM } as EvreZaDeactivateVM
        // initialize runs before the binding receives the VM, so the layout is bound to an already
        // initialized instance.
        viewModel.initialize(getVehicleVin(), flow)
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        observeEvents()
    }

    private fun observeEvents() {
        val optionVM = viewModels.first { it is EvreZaDeactivateVM } as EvreZaDeactivateVM
        optionVM.events.observe(viewLifecycleOwner) {
            when(it) {
                is EvreZaDeactivateActions.Event.CheckAndTurnBiometric -> {
                    // The VM is looked up again inside the callback instead of reusing optionVM.
                    biometricService.getRequest()
                        .onEnabled {
                            (viewModels.first { vm -> vm is EvreZaDeactivateVM } as EvreZaDeactivateVM)
                                .disableEvreZa()
                        }
                        .dispatch()
                }
                is EvreZaDeactivateActions.Event.Authenticate -> {
                    // The prompt signs the event's dkSignature; on success the returned signature
                    // goes to submitSignature.
                    biometricService.getProvider()
                        .setTitle(DialogTextModel(StringResourceIds.biometric_authenticate_title))
                        .setDescription(DialogTextModel(StringResourceIds.biometric_authenticate_description))
                        .setCancelButton(DialogTextModel(StringResourceIds.general_cancel))
                        .setSignature(it.dkSignature)
                        .setOnSuccess { signature ->
                            (viewModels.first { vm -> vm is EvreZaDeactivateVM } as EvreZaDeactivateVM)
                                .submitSignature(signature)
                        }
                        .setOnError {
                            // A user dismissal is only tracked, and the screen stays open for
                            // another try.
                            if (it.isUserDismissed()) {
                                AnalyticsTracker.onBiometricDismissed()
                            } else {
                                // Any other error shows its errorMsg through the placeholder
                                // string; the dialog cannot be cancelled, so closing it always
                                // finishes the host activity.
                                showDefaultErrorDialog(
                                    DialogTextModel(
                                        StringResourceIds.error_error
                                    ),
                                    DialogTextModel(
                                        StringResourceIds.general_args_placeholder,
                                        DialogTextModel.FormatArg.StringArg(it.errorMsg)
                                    ),
                                    closeCallback = { activity?.finish() },
                                    isCancellable = false
                                )
                            }
                        }
                        .build()
                }
            }
        }

        confirmationViewModel.events.observe(viewLifecycleOwner) {
            when(it) {
                is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> {
                    dismissConfirmationDialog()
                    // Only the dialog with this id opens the dashboard; every other confirmation
                    // dialog is just dismissed.
                    if (it.dialogId == "deactivateConfirmationSuccessScreenId") {
                        openDashboardAndFinish()
                    }
                }
                else -> Unit
            }
        }
    }
}
