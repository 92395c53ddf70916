/*
 * Runs the Digital Key manage screen for one vehicle. It reads the VIN and flow from the
 * navigation args, initializes EvreZaManageVM with them when the binding is ready, refreshes it on
 * every start, and reacts to the navigation events the view model emits. Each event starts another
 * activity through navigator, opens the remove-guest dialog, finishes the host activity, or shows
 * a biometric prompt. Removing a guest key goes dialog, then biometric request, then
 * deleteSharedKey, and sharing a key returns its guest name through resultLauncher.
 */
package oneapp.app.ui.evreza.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.location.LocationSource
import org.koin.android.ext.android.getKoin
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaManageBinding
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareAdapter
import oneapp.app.ui.evreza.manage.base.AEvreZaManagerBaseFragment
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.extensions.orEmpty
import app.util4.AnalyticsTracker
import java.security.Signature

/**
 * Every viewModels.filterIsInstance<EvreZaManageVM>().first() lookup below relies on the view
 * model configured here, and first() throws NoSuchElementException if none is present.
 */
class EvreZaManageFragment :
    AEvreZaManagerBaseFragment<ScreenEvreZaManageBinding>(
        ViewModelConfig(
            viewModelClass = EvreZaManageVM::class
        )
    ) {

    /**
     * Parsed lazily through EvreZaManageFragmentArgs.fromBundle, so the first read of the VIN or
     * flow throws IllegalArgumentException when the arguments lack a non-null "args" entry.
     */
    private val navArgs: EvreZaManageFragmentArgs by navArgs()

    /**
     * Resolved from Koin when the fragment is constructed, before any lifecycle callback runs.
     */
    private val biometricManager: BiometricManager = getKoin().get()

    /**
     * Both the signature prompt and the delete-key request go through this provider, built with
     * STRONG authenticators and the fragment's lifecycle.
     */
    private val biometricProvider: LocationSource = BiometricServiceProvider(
            BiometricManager.Authenticators.STRONG,
            biometricManager,
            lifecycle
        )

    private val evreZaFlow: EvreZaFlow
        get() = navArgs.args.flow

    /**
     * Observes events from the view model
     */
    private fun observeEvents() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again with the next view.
        viewModels.filterIsInstance<EvreZaManageVM>().first().getNavigationEvent().observe(
            viewLifecycleOwner,
            ::handleEvent
        )
    }

    /**
     * Success hands the prompt result to submitSignature, a dismissal by the user is only tracked
     * in analytics, and any other error shows its errorMsg in a dialog.
     */
    private fun authenticateBiometric(entrySignature: Signature?) {
        biometricProvider
            .getProvider()
            .setTitle(DialogTextModel(StringResourceIds.biometric_authenticate_title))
            .setDescription(DialogTextModel(StringResourceIds.biometric_authenticate_description))
            .setCancelButton(DialogTextModel(StringResourceIds.general_cancel))
            .setSignature(entrySignature)
            .setOnSuccess {
                viewModels.filterIsInstance<EvreZaManageVM>().first().submitSignature(it)
            }
            .setOnError {
                when (it.isUserDismissed()) {
                    true -> {
                        AnalyticsTracker.trackBiometricAuthenticationCancelled()
                    }

                    false -> {
                        showDefaultErrorDialog(
                            title = DialogTextModel(StringResourceIds.error_error),
                            message =
                            DialogTextModel(
                                resId = StringResourceIds.general_args_placeholder,
                                formatArgs = *arrayOf(DialogTextModel.FormatArg.StringArg(it.errorMsg))
                            )
                        )
                    }
                }
            }
            .build()
    }

    /**
     * The key is deleted only from the onEnabled callback, while onCancel shows the
     * unexpected-error dialog instead.
     */
    private fun authenticateAndRemovePersona(personaId: String, personaName: String) {
        biometricProvider
            .getRequest()
            .onEnabled { removePersonaAfterAuth(personaId, personaName) }
            .onCancel { onAuthCancelled() }
            .dispatch()
    }

    private fun removePersonaAfterAuth(personaId: String, personaName: String) {
        viewModels.filterIsInstance<EvreZaManageVM>().first()
            .deleteSharedKey(personaId, personaName)
    }

    private fun onAuthCancelled() {
        showUnexpectedErrorDialog(closeCallback = null)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. On RESULT_OK the "guestName" extra is passed on, or an
     * empty string when the result intent or extra is missing. Other result codes are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModels.filterIsInstance<EvreZaManageVM>().first()
                    .showSharedKeyConfirmation(result.data?.getStringExtra("guestName") ?: "")
            }
        }

    private fun openShareScreen() {
        context?.let {
            startActivity(
                navigator.openEvreZaOwnerFlow(
                    context = it,
                    vehicleVin = vehicleVinArg,
                    evreZaFlow = evreZaFlow
                )
            )
        }
    }

    /**
     * Handles event to navigate to specific actions.
     */
    private fun handleEvent(event: EvreZaManageView.EvreZaManageEvent) {
        when (event) {
            EvreZaManageView.EvreZaManageEvent.OpenDeactivateEvreZa -> openShareScreen()
            EvreZaManageView.EvreZaManageEvent.OpenHowToUse -> context?.let {
                startActivity(
                    navigator.openEvreZaGuestFlow(
                        context = it,
                        vehicleVin = vehicleVinArg,
                        evreZaFlow = evreZaFlow
                    )
                )
            }

            EvreZaManageView.EvreZaManageEvent.OpenCalibration -> context?.let {
                startActivity(
                    navigator.openEvreZaShare(
                        context = it,
                        vehicleVin = vehicleVinArg,
                        evreZaFlow = evreZaFlow
                    )
                )
            }

            EvreZaManageView.EvreZaManageEvent.ShareEvreZa -> {
                // Unlike the context?.let branches, which skip the launch when the fragment is
                // detached, requireContext throws IllegalStateException in that case.
                resultLauncher.launch(navigator.showVehicleKey(requireContext(), vehicleVinArg.orEmpty()))
            }
            is EvreZaManageView.EvreZaManageEvent.DisplayConfirmDeleteKeyDialog -> showRemoveGuestDialog(
                event.personaId,
                event.personaName
            )

            // Finishes the whole host activity rather than only this destination.
            EvreZaManageView.EvreZaManageEvent.ForceClose -> {
                activity?.finish()
            }
            is EvreZaManageView.EvreZaManageEvent.Authenticate -> {
                authenticateBiometric(event.signature)
            }
        }
    }


    /**
     * Only the positive button has a callback here, so removal starts only after the user
     * confirms.
     */
    private fun showRemoveGuestDialog(personaId: String, personaName: String){
        customDialogWrapper(
            title = DialogTextModel(StringResourceIds.evreza_remove_guest_key_pop_up_message_title),
            message = DialogTextModel(
                resId = StringResourceIds.evreza_remove_guest_key_pop_up_message_text,
                formatArgs = *arrayOf(DialogTextModel.FormatArg.StringArg(personaName))
            ),
            positiveLabel = DialogTextModel(StringResourceIds.general_remove),
            negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
            positiveButtonClickCallback = {
                authenticateAndRemovePersona(personaId, personaName)
            }
        )
    }

    override fun getLayoutResId(): Int = LayoutIds.screen_raltato_manage
    private val vehicleVinArg: String?
        get() = navArgs.args.vehicleVin

    override fun getVehicleVin(): String = vehicleVinArg.orEmpty()

    override fun onBindingReady(dataBinding: ScreenEvreZaManageBinding) {
        super.onBindingReady(dataBinding)
        viewModels.filterIsInstance<EvreZaManageVM>().first().run {
            // A new EvreZaShareAdapter is created each time the binding is ready, and the view
            // model is initialized before the binding receives it.
            initialize(EvreZaShareAdapter(), vehicleVinArg, evreZaFlow)
            dataBinding.setViewModel(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so data is reloaded when the user returns from the activities that
        // handleEvent launches.
        viewModels.filterIsInstance<EvreZaManageVM>().first()
            .onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun getCurrentScreen(): AnalyticsScreenData? {
        // The Guest flow reports no screen data. As a when expression, this must cover every
        // EvreZaFlow value.
        return when (evreZaFlow) {
            EvreZaFlow.Owner -> AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.EvreZa(
                        FlowRoute.ManageRoute.Entry
                    )
                )
            )
            EvreZaFlow.Guest -> null
        }
    }

}
