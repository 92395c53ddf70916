/*
 * Runs the download-key step of the EvreZa setup by binding EvreZaDownloadKeyVM to the layout and
 * turning the VM's events into UI. The VM gets the setup args from the navigation bundle before it
 * is bound, and its eventLiveData is then observed for the life of the view. An Authenticate event
 * opens a strong-biometric prompt that carries the event's signature. Success hands the returned
 * Signature back to the VM, and failure either finishes the activity or shows an error dialog that
 * finishes it on close. A DisplayTransferDialog event asks for confirmation: confirming sends
 * Loading to the VM, and cancelling finishes the activity.
 */
package oneapp.app.ui.evreza.setup.key

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.getKoin
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaDownloadKeyBinding
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen.DownloadKeyEvent
import oneapp.domain.dto.evreza.EvreZaUiState
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import oneapp.utils.providers.AuthResult
import oneapp.utils.providers.BiometricServiceProvider
import java.security.Signature

class EvreZaDownloadKeyFragment :
    EvreZaBaseFragment<ScreenEvreZaDownloadKeyBinding>(
        ViewModelConfig(EvreZaDownloadKeyVM::class)
    ) {
    override fun getLayoutResId(): Int =
        LayoutIds.screen_raltato_download_key

    override fun navigateUp(): Boolean = true

    /**
     * Each read goes through navArgs and EvreZaDownloadKeyFragmentArgs.fromBundle, so it throws
     * when the fragment has no arguments or the "args" key is missing or null.
     */
    override val setupArgs: EvreZaSetupArgs
        get() = navArgs<EvreZaDownloadKeyFragmentArgs>().value.args

    /**
     * The toolbar is visible with no navigation icon, and only its title depends on whether the
     * flow is Owner or Guest.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
            View.VISIBLE,
            when (setupArgs.flow) {
                // This is an exhaustive when expression, so a new EvreZaFlow value will not
                // compile until it gets a title here.
                EvreZaFlow.Owner -> StringResourceIds.evreza_setup_title
                EvreZaFlow.Guest -> StringResourceIds.evreza_guest_setup_title
            },
            navigationIcon = null,
            showNavigationIcon = false,
        )

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.OwnerSetupRoute.DownloadKey)
            )
        )

    /**
     * This is resolved from Koin when the fragment is constructed, so a BiometricManager
     * definition must exist by then or construction fails.
     */
    private val biometricManager: BiometricManager = getKoin().get()
    /**
     * A single provider is built per fragment instance and tied to the fragment's lifecycle, not
     * the view's, so it survives view re-creation.
     */
    private val biometricProvider = BiometricServiceProvider(
        authenticator = BiometricManager.Authenticators.STRONG,
        biometricManager = biometricManager,
        lifecycle = lifecycle
    )

    override fun onBindingReady(dataBinding: ScreenEvreZaDownloadKeyBinding) {
        // Throws NoSuchElementException if no EvreZaDownloadKeyVM is registered. The VM is
        // initialised before it is bound so the layout never sees it without setup args.
        val vm = viewModels.first { it is EvreZaDownloadKeyVM } as EvreZaDownloadKeyVM
        vm.initFromFragment(setupArgs)
        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // re-created view does not stack a second observer.
        observeNavigationEvents()
    }

    private fun observeNavigationEvents() {
        (viewModels.first { it is EvreZaDownloadKeyVM } as EvreZaDownloadKeyVM)
            .eventLiveData.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is DownloadKeyEvent.Authenticate ->
                        biometricProvider.getProvider()
                            .setTitle(DialogTextModel(StringResourceIds.biometric_authenticate_title))
                            .setDescription(DialogTextModel(StringResourceIds.biometric_authenticate_description))
                            .setCancelButton(DialogTextModel(StringResourceIds.general_cancel))
                            .setSignature(event.dkSignature)
                            .setOnSuccess { signature -> submitSignature(signature) }
                            .setOnError { result -> handleBiometricError(result) }
                            .build()

                    DownloadKeyEvent.DisplayTransferDialog -> displayTransferDialog()
                }
            }
    }

    /**
     * The signature from the prompt may be null and is passed to the VM unchanged.
     */
    private fun submitSignature(signature: Signature?) {
        (viewModels.first { it is EvreZaDownloadKeyVM } as EvreZaDownloadKeyVM)
            .submitSignature(signature)
    }

    private fun handleBiometricError(result: AuthResult) {
        // A user dismissal closes the host activity with no dialog, and every other failure shows
        // its errorMsg in displayErrorDialog.
        if (result.isUserDismissed()) {
            activity?.finish()
            return
        }
        displayErrorDialog(result)
    }

    private fun displayErrorDialog(result: AuthResult) {
        // The message fills general_args_placeholder with result.errorMsg. Because the dialog is
        // not cancellable, the exit wired here is finishActivityOnDismiss.
        showDefaultErrorDialog(
            title = DialogTextModel(StringResourceIds.error_error),
            message = DialogTextModel(
                StringResourceIds.general_args_placeholder,
                *arrayOf(DialogTextModel.FormatArg.StringArg(result.errorMsg))
            ),
            closeCallback = ::finishActivityOnDismiss,
            isCancellable = false,
        )
    }

    private fun finishActivityOnDismiss() {
        activity?.finish()
    }

    private fun displayTransferDialog() {
        // The dialog is not cancellable, so the flow continues only through one of its two
        // buttons.
        customDialogWrapper(
            title = DialogTextModel(StringResourceIds.evreza_setup_transfer_dialog_title),
            message = DialogTextModel(StringResourceIds.evreza_setup_transfer_dialog_subtitle),
            positiveLabel = DialogTextModel(StringResourceIds.general_transfer),
            positiveButtonClickCallback = ::onTransferConfirmed,
            negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
            negativeButtonClickCallback = ::onTransferCancelled,
            isCancellable = false,
        )
    }

    /**
     * Confirming the transfer reports Loading back to the same VM that raised the dialog.
     */
    private fun onTransferConfirmed() {
        (viewModels.first { it is EvreZaDownloadKeyVM } as EvreZaDownloadKeyVM)
            .submitTransferResult(EvreZaUiState.Loading)
    }

    /**
     * Cancelling the transfer ends the activity, just as dismissing the biometric prompt does.
     */
    private fun onTransferCancelled() {
        activity?.finish()
    }
}
