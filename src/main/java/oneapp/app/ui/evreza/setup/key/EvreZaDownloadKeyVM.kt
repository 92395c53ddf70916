/*
 * Runs the download-key setup step. It subscribes to the key flow that EvreZaCallbacks provides
 * for the vehicle VIN and setup flow, and turns each state into progress, a title and one-off
 * events, or navigates on when the step is finished. Broadcasts from the native side arrive
 * through an inner receiver and are passed into the same callbacks object whose flow is observed.
 * The view's answers, a signature or a transfer result, are also pushed into that object.
 * initFromFragment registers the receiver and starts the subscription, and onCleared unregisters
 * it.
 */
package oneapp.app.ui.evreza.setup.key

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.errorlog.logErrorsToFile
import events.EventHandler
import app.evreza.EvreZaFileLogger
import java.security.Signature
import evreza.setup.EvreZaSetupRuleFactory
import evreza.setup.toDescriptionRes
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen.DownloadKeyEvent
import oneapp.domain.dto.evreza.EvreZaEvent
import oneapp.domain.dto.evreza.EvreZaFetchState
import oneapp.domain.dto.evreza.EvreZaResult
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.dto.evreza.EvreZaUiState
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKCallbackException
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import app.progress.ProgressBarColorRange
import app.resources3.StringResourceIds
import app.evreza.usecase.EvreZaCallbacks
import app.evreza.usecase.EvreZaState
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.strings.StringResolver

/**
 * useCase, updateEvreZaScreenUC and navigationFactory are only handed to the base class, together
 * with the DOWNLOAD_KEY screen type. The other parameters are kept as properties for this class.
 */
internal class EvreZaDownloadKeyVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory,
    private val dkFileLogger: EvreZaFileLogger,
    private val contextProvider: CoroutineDispatchers,
    private val downloadKeyUC: EvreZaCallbacks,
    private val localEventsManager: EventHandler,
    private val stringProvider: StringResolver,
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    EvreZaSetupScreenType.DOWNLOAD_KEY,
    contextProvider,
    updateEvreZaScreenUC
), EvreZaDownloadKeyScreen {

    /**
     * handleDownloadState sets this to Authenticate or DisplayTransferDialog, and the fragment
     * reacts to it.
     */
    val eventLiveData = SingleLiveEvent<DownloadKeyEvent>()
    override val subtitle = ObservableInt()
    override val progress = ObservableInt()
    override val title = ObservableInt()
    /**
     * Starts with successOnlyRanges, and nothing in this class replaces it.
     */
    override val infoList = ObservableFieldKt(
        ProgressBarColorRange.successOnlyRanges
    )

    /**
     * A single instance is kept so that the object registered in registerEvents is the same one
     * unregistered in onCleared.
     */
    private val eventReceiver = EventReceiver()

    fun initFromFragment(args: EvreZaSetupArgs) {
        // The when is an expression, so adding a EvreZaFlow value breaks compilation until a
        // subtitle is chosen here.
        subtitle.set(
            when (args.flow) {
                EvreZaFlow.Owner -> StringResourceIds.evreza_setup_download_subtitle
                EvreZaFlow.Guest -> StringResourceIds.evreza_guest_setup_download_subtitle
            }
        )

        // The receiver is registered before the key flow subscription starts.
        registerEvents()
        val errorCallback = serviceCallback
        // Every state goes to handleProgressState, which updates progress and title. The
        // onStateUpdate callback decides whether to emit an event or navigate on.
        launchSubscribeState(
            function = { downloadKeyUC.observeKeyFlow(args.vehicleVin, args.flow) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<EvreZaState>(errorCallback) {
                override fun onError(errors: List<Resource.Error<*>>, data: EvreZaState?) {
                    // Errors are written to the key file logger first and then shown as a message
                    // resolved through stringProvider.
                    logErrorsToFile(errors, this::class.java, dkFileLogger, true)
                    showError(stringProvider, errors)
                }
            },
            onStateUpdate = { state -> handleDownloadState(args, state) },
            onEveryStateUpdated = { state -> handleProgressState(state) }
        )
    }

    /**
     * A null signature is turned into a Failure that wraps a NullPointerException, so the
     * callbacks object receives a result in both cases.
     */
    fun submitSignature(signature: Signature?) {
        downloadKeyUC.onCompleted(
            when (signature) {
                null -> DKSignatureResult.Failure(NullPointerException("signature is null"))
                else -> DKSignatureResult.KeyUpdateSuccess(signature)
            }
        )
    }

    /**
     * Passes the view's transfer result straight to the callbacks object. No screen state changes
     * here.
     */
    fun submitTransferResult(result: EvreZaUiState) {
        downloadKeyUC.onKeyEvent(result)
    }

    /**
     * The checks run in order. A state that is both pending and needs refresh yields Authenticate,
     * because pending is tested first. A state that is neither sets progress to 100 and navigates
     * on with the flag true.
     */
    private fun handleDownloadState(args: EvreZaSetupArgs, state: EvreZaState) {
        when {
            state.isPending() -> eventLiveData.value = DownloadKeyEvent.Authenticate(state.signatureData)
            state.needsRefresh() -> eventLiveData.value = DownloadKeyEvent.DisplayTransferDialog
            else -> {
                progress.set(100)
                navigateToNextScreen(args, true)
            }
        }
    }

    /**
     * Copies progressPercent and the description resource from keyDetails for every state. It
     * returns NOT_HANDLED unconditionally.
     */
    private fun handleProgressState(state: EvreZaState): StateUpdateStatus {
        progress.set(state.keyDetails.progressPercent)
        title.set(state.keyDetails.toDescriptionRes())
        return StateUpdateStatus.NOT_HANDLED
    }

    /**
     * Listens for two result actions (download and rotate) and their two progress actions. The
     * second list given to ReceiverFilter is empty.
     */
    private fun registerEvents() {
        localEventsManager.register(
            eventReceiver,
            EventHandler.ReceiverFilter(
                listOf(
                    NativeConstants.EvreZaEvents.DOWNLOAD_KEY.eventAction,
                    NativeConstants.EvreZaEvents.ROTATE_KEY.eventAction,
                    NativeConstants.EvreZaEvents.ROTATE_KEY_PROGRESS.eventAction,
                    NativeConstants.EvreZaEvents.DOWNLOAD_KEY_PROGRESS.eventAction
                ),
                emptyList()
            )
        )
    }

    private fun unregisterEvents() {
        localEventsManager.unregister(eventReceiver)
    }

    /**
     * Unregistering here stops the receiver from forwarding broadcasts into the callbacks object
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterEvents()
    }

    /**
     * This is an inner class so it can reach downloadKeyUC. A null intent or any other action
     * matches no branch and is ignored.
     */
    internal inner class EventReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                NativeConstants.EvreZaEvents.ROTATE_KEY_PROGRESS.eventAction -> {
                    // A missing extra reads as 0.0. Rotation progress goes to onDownloadProgress,
                    // while download progress below goes to onProgressUpdate.
                    val progress = intent.getDoubleExtra("progress", 0.0)
                    downloadKeyUC.onDownloadProgress(progress)
                }

                NativeConstants.EvreZaEvents.DOWNLOAD_KEY_PROGRESS.eventAction -> {
                    val progress = intent.getDoubleExtra("progress", 0.0)
                    downloadKeyUC.onProgressUpdate(progress)
                }

                NativeConstants.EvreZaEvents.ROTATE_KEY.eventAction,
                NativeConstants.EvreZaEvents.DOWNLOAD_KEY.eventAction -> {
                    // Both result actions share this branch. The case-insensitive match picks the
                    // callback: onStepFinished for a download, onStepResult for a rotation.
                    val isDownloadKey = intent.action.equalsIgnoreCase(NativeConstants.EvreZaEvents.DOWNLOAD_KEY.eventAction)

                    when (intent.getBooleanExtra("success", false)) {
                        true -> {
                            // The key id goes through orEmpty rather than being passed on as null.
                            val keyID = intent.getStringExtra("keyInfoId").orEmpty()

                            when (isDownloadKey) {
                                true -> downloadKeyUC.onStepFinished(EvreZaFetchState.Success(keyID))
                                false -> downloadKeyUC.onStepResult(EvreZaFetchState.Success(keyID))
                            }
                        }

                        false -> {
                            // A missing code reads as -1 before fromCode maps it.
                            val codeDetailsResultCode = intent.getIntExtra("codeDetailsResultCode", -1)
                            val detailsResultCode = intent.getIntExtra("detailsResultCode", -1)

                            val dkCode = EvreZaResult.fromCode(codeDetailsResultCode)
                            val dkCodeDetails = EvreZaEvent.fromCode(detailsResultCode)

                            // A cancelled download or rotation is not reported as a failure
                            if (dkCode != EvreZaResult.FailureCanceled) {
                                when {
                                    // The two timeout cases are routed by result code, not by the
                                    // action. For example, FailureKeyDownload with
                                    // KeyDownloadTimeout goes to onStepFinished even if the
                                    // broadcast was a rotation. These cases are not passed through
                                    // logThrowable.
                                    dkCode == EvreZaResult.FailureKeyDownload && dkCodeDetails == EvreZaEvent.KeyDownloadTimeout ->
                                        downloadKeyUC.onStepFinished(EvreZaFetchState.Failure(DKCallbackException("download key", dkCode, dkCodeDetails)))

                                    dkCode == EvreZaResult.FailureKeyRotation && dkCodeDetails == EvreZaEvent.KeyRotationTimeout ->
                                        downloadKeyUC.onStepResult(EvreZaFetchState.Failure(DKCallbackException("rotate key", dkCode, dkCodeDetails)))

                                    else -> {
                                        // Any other failure, including a mismatched code and
                                        // detail pair, is passed through logThrowable and routed
                                        // by the action, as on success.
                                        val throwable = DKCallbackException("download/rotation key", dkCode, dkCodeDetails).logThrowable()

                                        when (isDownloadKey) {
                                            true -> downloadKeyUC.onStepFinished(EvreZaFetchState.Failure(throwable))
                                            false -> downloadKeyUC.onStepResult(EvreZaFetchState.Failure(throwable))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
