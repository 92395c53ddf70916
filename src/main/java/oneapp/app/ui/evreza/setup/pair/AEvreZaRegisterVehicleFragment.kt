/*
 * Provides a base fragment for the vehicle registration screens that turns an authentication
 * request from its view model into a strong biometric prompt. Once the view exists, it watches the
 * first matching view model's events. An Authenticate event hands its signature to the prompt, and
 * a successful result goes back to that view model through submitSignature. A user dismissal, any
 * other prompt error and disabled biometrics each lead to finishing the host activity, the last
 * two through a dialog's callback.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import org.koin.android.ext.android.getKoin
import oneapp.app.ui.evreza.setup.pair.PairAuthContract.AuthEvent
import oneapp.app.ui.evreza.setup.base.EvreZaBaseFragment
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.providers.BiometricServiceProvider
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

abstract class AEvreZaRegisterVehicleFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : EvreZaBaseFragment<B>(*viewModelsData) {

    /**
     * Resolved from Koin when the fragment instance is constructed, so a BiometricManager binding
     * must already be registered by then.
     */
    private val biometricManager: BiometricManager = getKoin().get()

    /**
     * Built once per fragment with its lifecycle and limited to strong authenticators; both the
     * request and the prompt provider used below come from this one instance.
     */
    private val biometricProvider = BiometricServiceProvider(
        BiometricManager.Authenticators.STRONG,
        biometricManager,
        lifecycle,
    )

    private fun observeNavigationEvents() {
        // Only the first AEvreZaRegisterVehicleVM among the view models is observed; with
        // none, events are ignored. Observing on viewLifecycleOwner drops the observer when the
        // view is destroyed.
        viewModels.filterIsInstance<AEvreZaRegisterVehicleVM>().firstOrNull()
            ?.let { vm ->
                vm.viewEvents?.observe(viewLifecycleOwner) { event ->
                    when (event) {
                        is AuthEvent.Authenticate -> {
                            // Both branch handlers are attached first and dispatch is called last,
                            // after the whole chain is built.
                            biometricProvider.getRequest()
                                .onEnabled {
                                    // The prompt carries the event's signature, and its success
                                    // callback hands the returned signature to the same view model
                                    // that raised the event.
                                    biometricProvider.getProvider()
                                        .setTitle(DialogTextModel(StringResourceIds.biometric_authenticate_title))
                                        .setDescription(DialogTextModel(StringResourceIds.biometric_authenticate_description))
                                        .setCancelButton(DialogTextModel(StringResourceIds.general_cancel))
                                        .setSignature(event.dkSignature)
                                        .setOnSuccess { signature -> vm.submitSignature(signature) }
                                        .setOnError { authResult ->
                                            if (authResult.isUserDismissed()) {
                                                // A user dismissal ends the flow at once, with no
                                                // dialog; activity is null-checked because the
                                                // fragment may already be detached.
                                                activity?.finish()
                                            } else {
                                                // Other errors show their message through a
                                                // placeholder string in a dialog that is not
                                                // cancellable, and closing it finishes the activity.
                                                showDefaultErrorDialog(
                                                    title = DialogTextModel(StringResourceIds.error_error),
                                                    message = DialogTextModel(
                                                        StringResourceIds.general_args_placeholder,
                                                        DialogTextModel.FormatArg.StringArg(authResult.errorMsg)
                                                    ),
                                                    closeCallback = { activity?.finish() },
                                                    isCancellable = false,
                                                )
                                            }
                                        }
                                        .build()
                                }
                                .onDisabled { showUnexpectedErrorDialog(false) { activity?.finish() } }
                                .dispatch()
                        }
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated because the observer uses viewLifecycleOwner, which is
        // available once the view has been created.
        observeNavigationEvents()
    }
}
