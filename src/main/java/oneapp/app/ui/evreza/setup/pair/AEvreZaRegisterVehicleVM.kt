/*
 * Drives the vehicle-registration step of a key setup flow: registerVehicle observes the key
 * stream for the VIN and moves to the next screen once it emits, while broadcasts caught by
 * EvreZaEventReceiver feed register, deactivate and link-status results into the two use cases
 * behind those streams. Registration errors are sorted by exception type and code into one of
 * three dialogs or the default error display. Two of those dialogs lead to startAutoClearSetup,
 * which observes a separate key flow and then authenticates, closes the flow or advances. The
 * receiver only gets events after subscribeEvents is called, and onCleared clears both use cases
 * and unregisters it.
 */
package oneapp.app.ui.evreza.setup.pair

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import app.errorlog.logErrorsToFile
import events.EventHandler
import job.SingleJobTracker
import java.security.Signature
import app.evreza.EvreZaFileLogger
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.domain.dto.evreza.DKSetupEvent
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaEvent
import oneapp.domain.dto.evreza.EvreZaResult
import oneapp.domain.dto.evreza.EvreZaResult2
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKCallbackException
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants.EvreZaEvents
import oneapp.utilsnative.extensions.addTo
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import app.context.CoroutineDispatchers
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.evreza.usecase.KeyFlowUseCase
import app.evreza.usecase.KeyInfoActionsUseCase
import app.evreza.usecase.KeyMarker
import app.evreza.usecase.KeySignatureState
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase

/**
 * Subclasses supply setupArgs. The VIN and flow in it are read lazily inside the stream lambdas,
 * so they must be set before registerVehicle or startAutoClearSetup runs.
 */
@StabilityInferred(parameters = 0)
abstract class AEvreZaRegisterVehicleVM(
    useCase: VehicleKeyUseCase,
    currentScreen: EvreZaSetupScreenType,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory,
    private val dkFileLogger: EvreZaFileLogger,
    private val contextProvider: CoroutineDispatchers,
    private val registerVehicleUC: KeyInfoActionsUseCase,
    private val autoClearSetupUC: KeyFlowUseCase,
    private val localEventsManager: EventHandler,
    private val stringProvider: StringResolver) : EvreZaScreenBaseVM(useCase, navigationFactory, currentScreen, contextProvider, updateEvreZaScreenUC), PairAuthContract {

    /**
     * One instance is kept so that the same object passed to register in subscribeEvents is the
     * one unregistered in onCleared.
     */
    private val eventReceiver = EvreZaEventReceiver()

    abstract val setupArgs: EvreZaSetupArgs

    /**
     * Only the registration stream sets this flag. The auto-clear stream reports loading through
     * loadingScreenEvent instead.
     */
    override val isLoading: ObservableBoolean = ObservableBoolean()

    /**
     * Holds only the registration job, added through addTo in registerVehicle. The auto-clear job
     * is never added, so cancelActive leaves it running.
     */
    private val jobTracker = SingleJobTracker()

    /**
     * Carries Authenticate events holding the verified signature from the auto-clear flow to the
     * view.
     */
    val viewEvents = SingleLiveEvent<PairAuthContract.AuthEvent>()

    /**
     * Cancels the registration job before showing the dialog. Restart runs auto-clear and then
     * advances, while cancel runs auto-clear with exitFlowOnSuccess, which closes the flow once
     * clearing succeeds.
     */
    private fun showPairingError() {
        jobTracker.cancelActive()
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.evreza_setup_pairing_error_title),
            errorMessage = DialogTextModel(StringResourceIds.evreza_setup_pairing_error_description),
            positiveLabel = DialogTextModel(StringResourceIds.evreza_setup_pairing_error_restart_button),
            positiveButtonClickCallback = { startAutoClearSetup() },
            negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
            negativeButtonClickCallback = { startAutoClearSetup(exitFlowOnSuccess = true) },
            isCancellable = false,
        )
    }

    /**
     * Same buttons and same job cancellation as the pairing dialog, but with a generic title and a
     * restart-download message.
     */
    private fun showRestartDownloadError() {
        jobTracker.cancelActive()
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                errorTitle = DialogTextModel(StringResourceIds.error_error),
                errorMessage = DialogTextModel(StringResourceIds.evreza_setup_pair_restart_download_error),
                positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                positiveButtonClickCallback = { startAutoClearSetup() },
                negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
                negativeButtonClickCallback = { startAutoClearSetup(exitFlowOnSuccess = true) },
                isCancellable = false,
        )
    }

    /**
     * Unlike the other two dialogs, this one does not cancel the tracked job. Try again only asks
     * registerVehicleUC to sync, and cancel force-closes the screen.
     */
    private fun showGenericError() {
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
            positiveLabel = DialogTextModel(StringResourceIds.general_tryAgain),
            positiveButtonClickCallback = { registerVehicleUC.requestSync() },
            negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
            negativeButtonClickCallback = { events.value = EvreZaScreenEvents.ScreenEvent.ForceClose() },
            isCancellable = false,
        )
    }

    /**
     * A null signature is wrapped as a Failure around a NullPointerException, so the key flow
     * receives an error result instead of this method throwing.
     */
    fun submitSignature(dkSignature: Signature?) {
        autoClearSetupUC.handleResult(
            when (dkSignature) {
                null -> DKSignatureResult.Failure(NullPointerException("signature is null"))
                else -> DKSignatureResult.KeyUpdateSuccess(dkSignature)
            }
        )
    }

    @VisibleForTesting
    fun startAutoClearSetup(exitFlowOnSuccess: Boolean = false) {
        val context = SubscribeStateConfig(contextProvider = contextProvider)
        launchSubscribeState(
                function = { autoClearSetupUC.observeKeyFlow(setupArgs.flow, setupArgs.vehicleVin) },
                config = context,
                errorHandler = object : ServiceErrorHandler<KeySignatureState>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, data: KeySignatureState?) {
                        // Clears the use case before logging and showing the mapped error, so a
                        // later retry starts from a reset flow.
                        autoClearSetupUC.clear()
                        errors.logErrorsToFile(AEvreZaRegisterVehicleVM::class.java, dkFileLogger, true)
                        showError(stringProvider, errors)
                    }
                },
                onStateUpdate = {
                    when {
                        // A verified state always goes to the view for authentication, even when
                        // exitFlowOnSuccess is true. The exit flag only matters for unverified
                        // states.
                        it.isVerified -> viewEvents.value = PairAuthContract.AuthEvent.Authenticate(it.signature)
                        exitFlowOnSuccess -> events.value = EvreZaScreenEvents.ScreenEvent.ForceClose()
                        else -> navigateToNextScreen(setupArgs, fromUserInteraction = true)
                    }
                },
                onStateLoading = { loadingScreen, _ ->
                    loadingScreenEvent.value = loadingScreen
                }
        )
    }

    /**
     * Clears both use cases and removes the receiver, so broadcasts that arrive after the view
     * model is gone are not delivered to it.
     */
    override fun onCleared() {
        super.onCleared()
        registerVehicleUC.clear()
        autoClearSetupUC.clear()
        unregisterEvents()
    }

    private fun unregisterEvents() {
        localEventsManager.unregister(eventReceiver)
    }

    /**
     * Listens for register, link-status and deactivate actions, which are the three actions the
     * receiver handles. The second filter list is passed empty.
     */
    fun subscribeEvents() {
        localEventsManager.register(eventReceiver, EventHandler.ReceiverFilter(
                listOf(
                        EvreZaEvents.REGISTER_VEHICLE.eventAction,
                        EvreZaEvents.BLE_LINK_STATUS.eventAction,
                        EvreZaEvents.DEACTIVATE_KEY.eventAction
                ),
                emptyList()
        ))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun registerVehicle() {
        // Any emitted state counts as success: the use case is cleared and the flow advances with
        // fromUserInteraction set to true.
        launchSubscribeState(
                function = { registerVehicleUC.observeVehicleKeys(setupArgs.vehicleVin) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<KeyMarker>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, data: KeyMarker?) {
                        registerVehicleUC.clear()
                        errors.logErrorsToFile(AEvreZaRegisterVehicleVM::class.java, dkFileLogger, true)
                        // The checks run in order, so a list matching both the action rule and the
                        // internal-timeout rule shows the generic dialog and not the pairing
                        // dialog.
                        when {
                            hasStartRegisterVehicleActionError(errors)  -> showGenericError()
                            hasCallbackError(errors)  -> showRestartDownloadError()
                            hasInternalError(errors)  -> showPairingError()
                            else  -> showError(stringProvider, errors)
                        }
                    }
                },
                onStateUpdate = {
                    registerVehicleUC.clear()
                    navigateToNextScreen(setupArgs, true)
                },
                onStateLoading = { loadingScreen, _ ->
                    isLoading.set(loadingScreen)
                }
        ).addTo(jobTracker)
    }

    /**
     * Only errors tagged startRegisterVehicle are examined. For example, with one untagged error
     * carrying CodeFortyNine and one tagged error with another code, the result is false.
     */
    private fun hasStartRegisterVehicleActionError(errors: List<Resource.Error<*>>): Boolean {
        val actionCodes: List<Throwable?> = errors
                .filter { it.type.tag == "startRegisterVehicle" }
                .map { it.throwable }
        return actionCodes.filterIsInstance<DKActionException>().any {
            it.resultCode == EvreZaStatusCode.CodeFortyNine
        }
    }

    /**
     * Looks at every error regardless of tag and matches only an internal exception whose code is
     * the register-vehicle timeout.
     */
    private fun hasInternalError(errors: List<Resource.Error<*>>): Boolean {
        val errorCodes: List<Throwable?> = errors.map { it.throwable }
        return errorCodes.filterIsInstance<DKInternalException>().any {
            it.code == EvreZaError.InternalTimeoutRegisterVehicleResult
        }
    }

    /**
     * Both codes must match. A register failure with any other detail, such as a timeout, falls
     * through to the next check.
     */
    private fun hasCallbackError(errors: List<Resource.Error<*>>): Boolean {
        val errorCodes: List<Throwable?> = errors.map { it.throwable }
        return errorCodes.filterIsInstance<DKCallbackException>().any {
            it.resultCode == EvreZaResult.FailureRegisterVehicle && it.detailsCode == EvreZaEvent.RegisterVehicleLinkDisconnect
        }
    }

    /**
     * Runs on broadcast delivery and only forwards results into the use cases. The view reacts
     * through the streams those use cases feed.
     */
    private inner class EvreZaEventReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                EvreZaEvents.DEACTIVATE_KEY.eventAction -> {
                    // A missing extra reads as false, so the failure branch runs.
                    val success = intent.getBooleanExtra("success", false)
                    if (success) {
                        autoClearSetupUC.handleFailure(DKSetupEvent.KeyDeactivated)
                    } else {
                        // Absent codes are read as -1 and passed to fromCode like any other value.
                        val resultCode = EvreZaResult.fromCode(intent.getIntExtra("codeDetailsResultCode", -1))
                        val detailsCode = EvreZaEvent.fromCode(intent.getIntExtra("detailsResultCode", -1))

                        // Cancelled results are ignored
                        when (resultCode) {
                            EvreZaResult.FailureKeyDeactivate -> when (detailsCode) {
                                // A deactivate timeout is forwarded without logging, while every
                                // other detail code is logged first.
                                EvreZaEvent.KeyDeactivateTimeout -> autoClearSetupUC.handleFailure(DKSetupEvent.Failure(DKCallbackException("deactivate key", resultCode, detailsCode)))
                                else -> DKCallbackException("deactivate key", resultCode, detailsCode).also {
                                    it.logThrowable()
                                    autoClearSetupUC.handleFailure(DKSetupEvent.Failure(it))
                                }
                            }
                            // Both cancel results end onReceive without reporting anything to the
                            // key flow.
                            EvreZaResult.FailureCanceled, EvreZaResult.FailureKeyDeactivateCanceled -> return
                            else -> DKCallbackException("deactivate key", resultCode, detailsCode).also {
                                it.logThrowable()
                                autoClearSetupUC.handleFailure(DKSetupEvent.Failure(it))
                            }
                        }
                    }
                }
                EvreZaEvents.REGISTER_VEHICLE.eventAction -> {
                    val success = intent.getBooleanExtra("success", false).isTrue()
                    if (success) {
                        // Success is reported as Loading, not as a final value, so the
                        // registration stream keeps running until the use case emits.
                        registerVehicleUC.handleResult(EvreZaResult2.Loading)
                    } else {
                        val resultCode = EvreZaResult.fromCode(intent.getIntExtra("codeDetailsResultCode", -1))
                        val detailsCode = EvreZaEvent.fromCode(intent.getIntExtra("detailsResultCode", -1))
                        when (resultCode) {
                            // Only the general cancel result is ignored here. The
                            // deactivate-specific cancel code has no special case in this branch
                            // and is logged as an error.
                            EvreZaResult.FailureCanceled -> return
                            EvreZaResult.FailureRegisterVehicle -> when (detailsCode) {
                                // Timeouts are passed on unlogged, and hasCallbackError does not
                                // treat them as a link disconnect.
                                EvreZaEvent.RegisterVehicleTimeout -> registerVehicleUC.handleResult(EvreZaResult2.Error(
                                        DKCallbackException("register vehicle", resultCode, detailsCode)
                                ))
                                else -> DKCallbackException("register vehicle", resultCode, detailsCode).also {
                                    it.logThrowable()
                                    registerVehicleUC.handleResult(EvreZaResult2.Error(it))
                                }
                            }
                            else -> DKCallbackException("register vehicle", resultCode, detailsCode).also {
                                it.logThrowable()
                                registerVehicleUC.handleResult(EvreZaResult2.Error(it))
                            }
                        }
                    }
                }
                EvreZaEvents.BLE_LINK_STATUS.eventAction -> {
                    // A missing id becomes an empty string through orEmpty before it is passed on.
                    val keyInfoId = intent.getStringExtra("keyInfoId").orEmpty()
                    // A missing flag is read as disconnected.
                    val isConnected = intent.getBooleanExtra("isConnected", false)
                    registerVehicleUC.setKeyConnected(keyInfoId, isConnected)
                }
            }
        }
    }
}
