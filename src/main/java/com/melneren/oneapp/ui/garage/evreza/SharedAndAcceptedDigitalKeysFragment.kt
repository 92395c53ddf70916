/*
 * Hosts a Compose screen of digital-key vehicles for the guest flow, driven by one view model
 * picked from the base fragment's view models. Lifecycle callbacks feed that view model: creation
 * starts setup, every resume refreshes, and the composed content renders the first state branch
 * that matches. User actions go back to the view model or open setup and pairing activities for a
 * VIN. A closed-screen event from the view model triggers a strong biometric prompt, and a
 * successful prompt hides the banner.
 */
package com.melneren.oneapp.ui.garage.evreza

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.LocationSource
import app.resources3.StringResourceIds
import app.theme.AppTheme
import app.theme.AppThemeProvider
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import com.melneren.oneapp.ui.garage.evreza.compose.EvreZaScreen
import com.melneren.oneapp.ui.garage.evreza.compose.showTitleAndDescription
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteEventListener
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.providers.BiometricServiceProvider
import org.koin.android.ext.android.getKoin
import app.viewmodel2.ViewModelConfig
import java.security.Signature

class SharedAndAcceptedDigitalKeysFragment : UIComposeFragment(ViewModelConfig(SharedAndAcceptedDigitalKeysVM::class)) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of the lazy viewModel property, so the lookup below runs here.
        viewModel.onSetupClick()
    }

    // Resolved from the view models registered with the base fragment
    private val viewModel: EvreZaView by lazy {
        // Throws if no SharedAndAcceptedDigitalKeysVM is registered; the cast result is exposed
        // only through the EvreZaView type.
        viewModels.first { it is SharedAndAcceptedDigitalKeysVM } as SharedAndAcceptedDigitalKeysVM
    }
    /**
     * Fetched from Koin when the fragment is constructed, before onCreate, so the Koin definition
     * must already be available then.
     */
    private val biometricManager: BiometricManager = getKoin().get()
    /**
     * Bound to the fragment lifecycle and limited to strong authenticators; only onViewEvent uses
     * it.
     */
    private val biometricService: LocationSource = BiometricServiceProvider(
        BiometricManager.Authenticators.STRONG,
        biometricManager,
        lifecycle
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so data is reloaded each
        // time the fragment returns to the foreground.
        viewModel.refresh()
    }

    @Composable
    override fun Content() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        AppThemeProvider {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keying on isFullScreenLoading re-runs the effect whenever the flag changes: the old
            // effect hides progress and removes its observer, then a new observer is added. A
            // lifecycle replays events up to its current state to each new observer, so a resumed
            // fragment gets ON_RESUME at once. For example, when loading goes from true to false,
            // progress is hidden and the replayed resume then sets it to false.
            DisposableEffect(lifecycleOwner, state.value.isFullScreenLoading) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Reads the current state at event time, not a value captured when the
                        // observer was created.
                        val isLoading = state.value.isFullScreenLoading
                        viewModel.setProgressVisible(isLoading)
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                object : DisposableEffectResult {
                    override fun dispose() {
                        // Also hides progress when Content leaves composition, so the indicator
                        // does not outlive this effect.
                        viewModel.setProgressVisible(false)
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
            }

            when {
                // Branches are checked in order. The empty background box shows only while a
                // full-screen load is also the initialization load, so later reloads fall through
                // to the branches below.
                state.value.isFullScreenLoading && state.value.isInitializationLoad -> {
                    Box(Modifier.fillMaxSize().background(AppTheme.colors.screenBackground))
                }

                // A garage error takes priority over enrolment data.
                state.value.isGarageError -> {
                    showTitleAndDescription(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(StringResourceIds.error_error),
                        description = stringResource(StringResourceIds.error_error_occurred)
                    )
                }

                // Needs both enrolment and at least one guest vehicle; if either is missing, the
                // labels message is shown instead.
                state.value.isEnrolled && state.value.guestVehicles.isNotEmpty() -> {
                    EvreZaScreen(
                        modifier = Modifier.fillMaxSize(),
                        state = state.value,
                        onPageChange = { index -> viewModel.onVehicleSelected(index) },
                        onSetupKeyClick = { vin ->
                            context?.let {
                                // Setup opens in the Guest flow; nothing starts if the fragment is
                                // detached and context is null.
                                startActivity(
                                    navigator.evreZaSetupIntent(
                                        it,
                                        vin,
                                        EvreZaFlow.Guest
                                    )
                                )
                            }
                        },
                        onEvreZaSettingsClick = { vin ->
                            context?.let {
                                // Uses the same detached-context guard as setup, opening pairing
                                // for the given VIN.
                                startActivity(
                                    navigator.openEvreZaPairing(
                                        it,
                                        vin,
                                        EvreZaFlow.Guest
                                    )
                                )
                            }
                        },
                        onFirstAction = { viewModel.onScreenResumed() },
                        onSecondAction = { viewModel.onDismiss() },
                        onThirdAction = { viewModel.onConfirm() }
                    )
                }

                else -> {
                    // Not enrolled or no guest vehicles to show
                    showMessage(
                        title = state.value.labels.titleText,
                        description = state.value.labels.descriptionText
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so events stop arriving once the view is destroyed, and a
        // recreated view subscribes again.
        viewModel.events.observe(viewLifecycleOwner) { onViewEvent(it) }
    }

    private fun onViewEvent(event: DashboardRemoteEventListener.ScreenEvent) {
        // Only ScreenEventClosed is handled; any other event is ignored.
        when (event) {
            DashboardRemoteEventListener.ScreenEvent.ScreenEventClosed -> {
                // If biometrics are enabled, a prompt with a title, a message and a cancel button
                // is built; otherwise the error path runs at once.
                biometricService.getRequest()
                    .onEnabled {
                        biometricService.getProvider()
                            .setTitle(DialogTextModel(StringResourceIds.biometric_authenticate_title))
                            .setDescription(DialogTextModel(StringResourceIds.remotecontrol_unlock_biometrics_message))
                            .setCancelButton(DialogTextModel(StringResourceIds.general_cancel))
                            .setOnSuccess { onBiometricSucceeded(it) }
                            .build()
                    }
                    .onDisabled { onBiometricFailed() }
                    .dispatch()
            }
        }
    }

    /**
     * The signature is not used; only a successful authentication matters.
     */
    private fun onBiometricSucceeded(signature: Signature?) {
        viewModel.onHideBanner()
    }

    private fun onBiometricFailed() {
        // Reached when biometrics are disabled; the dialog has no follow-up action.
        showUnexpectedErrorDialog(action = null)
    }
}
