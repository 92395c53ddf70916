/*
 * Drives a progress screen that walks through Bluetooth steps and then a claim request. Callers
 * feed each ConnectionStep into updateStep, which turns it into row states, a title, a description
 * and an action button, and publishes them as one PrivorioLoadingState through the StateFlow. When
 * a DeleteSchedules step succeeds, updateStep starts claimPrivorio, which sends the serial, PIN
 * and country codes stored earlier by setClaimInput, so that call has to come first. A claim
 * failure maps the server code to a message and a back or retry button, and a success opens a
 * confirmation dialog. Button taps become navigation events, and each failure is also logged as an
 * analytics event.
 */
package oneapp.app.ui.privorio.add.bluetoothconnect

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import common.doNothing
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.valneto.ClaimPrivorioUseCase
import app.valneto.PrivorioSharingState
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow.AssetType
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.privorio.add.pin.ClaimPrivorioErrorCode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.btmanager.ConnectionStep
import oneapp.framework.btmanager.StepStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty

class PrivorioLoadingVM(
    private val claimPrivorioUC: ClaimPrivorioUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), PrivoRioLoadingMarker {
    /**
     * Claim input starts empty and is only filled by setClaimInput; claimPrivorio reads these
     * fields when it runs, so the latest values are sent.
     */
    private var serialCode: String = String.empty()
    private var pinCode: String = String.empty()
    private var countryCode: String = String.empty()

    /**
     * One-shot navigation event read by the screen; onNavigationAction and navigateBack both write
     * it.
     */
    private val navigationEvent = SingleLiveEvent<NavigationType?>()

    /**
     * Single source of the screen's state; every update copies the current value and changes only
     * some fields, so fields that are not touched keep their last value.
     */
    private val stateFlow = MutableStateFlow(PrivorioLoadingState())

    /**
     * Runs the claim use case through launchSubscribeState on the given dispatchers. A failure
     * goes to the ServiceErrorHandler below, and a success goes to onClaimSuccess. Only updateStep
     * calls this, once DeleteSchedules succeeds.
     */
    private fun claimPrivorio() {
        launchSubscribeState(
            function = { claimPrivorioUC.claimPrivorio(ClaimPrivorioUseCase.ClaimPrivorioData(serialCode, countryCode, pinCode)) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler =
                object : ServiceErrorHandler<PrivorioSharingState>(
                    serviceCallback,
                ) {
                    override fun onError(
                        errors: List<Resource.Error<*>>,
                        state: PrivorioSharingState?,
                    ) {
                        // Logs every error in the list, not only the remote one that is mapped
                        // below.
                        errors.logErrors(PrivorioLoadingVM::class.java)
                        // Only a remote network error carries a server error code to map
                        val remoteError =
                            errors.firstOrNull { it.type == DataSource2.Remote() }

                        // Null when there is no remote error, or when the remote error has no
                        // throwable.
                        val serverErrorThrowable = remoteError?.throwable

                        // Only a remote error whose throwable is a OneAppNetworkError carries a
                        // code to map. Any other failure shows the general claim error with a
                        // retry button.
                        val oneAppError = serverErrorThrowable as? OneAppNetworkError

                        run {
                            // Finds the first enum value whose codes list contains the server's
                            // code. When there is no OneAppNetworkError the search is for a null
                            // code, which normally leaves errorCode null and leads to the general
                            // text.
                            val errorCode =
                                ClaimPrivorioErrorCode.values().firstOrNull { errorCode ->
                                    errorCode.codes.contains(oneAppError?.errorResponse?.code)
                                }

                            // Either of the two "already claimed" codes gets a back-to-garage
                            // button, because retrying cannot succeed. Every other result,
                            // including OWNER_EXISTS or a null code, gets a retry that replays the
                            // claim.
                            val button =
                                if (errorCode == ClaimPrivorioErrorCode.ALREADY_CLAIMED_BY_OTHER_USER || errorCode == ClaimPrivorioErrorCode.ALREADY_CLAIMED_BY_CURRENT_USER) {
                                    ActionButtonState(
                                        StringResourceIds.general_back,
                                        NavigationType.BACK_TO_GARAGE,
                                    )
                                } else {
                                    ActionButtonState(StringResourceIds.general_retry, NavigationType.RETRY_CLAIM)
                                }

                            // Logs before the state changes; a null code logs nothing.
                            logClaimError(errorCode)

                            // The connection row is set to SUCCESS because a claim only runs after
                            // the Bluetooth steps have passed. Only the finalization row shows the
                            // failure.
                            stateFlow.value =
                                stateFlow.value.copy(
                                    connectionStatus = StepState.SUCCESS,
                                    finalizationStatus = StepState.FAIL,
                                    title = StringResourceIds.calmelio_bluetooth_confirmation_error_title,
                                    description = errorCode?.translationKeyResId ?: StringResourceIds.calmelio_claim_error_text_general,
                                    buttonState = button,
                                )
                        }
                    }
                },
            { onClaimSuccess(it) },
        )
    }

    /**
     * Marks both the connection and finalization rows as done before opening the success dialog,
     * so the screen behind the dialog shows a completed flow.
     */
    private fun onClaimSuccess(it: PrivorioSharingState) {
        stateFlow.value =
            stateFlow.value.copy(
                connectionStatus = StepState.SUCCESS,
                finalizationStatus = StepState.SUCCESS,
            )
        showSuccessConfirmation()
    }

    /**
     * Steps that did not fail get a default ActionButtonState. For a failed step, for example a
     * Scanning failure with hasFoundAtLeastOne true, the button is back to serial, since a device
     * was seen but the serial did not match. With no device found, the button is retry.
     */
    private fun mapStepToAction(step: ConnectionStep): ActionButtonState {
        if (step.stepStatus != StepStatus.FAIL) return ActionButtonState()

        return when (step) {
            is ConnectionStep.Scanning -> {
                if (step.hasFoundAtLeastOne) {
                    ActionButtonState(StringResourceIds.general_back, NavigationType.BACK_TO_SERIAL)
                } else {
                    ActionButtonState(StringResourceIds.general_retry, NavigationType.RETRY)
                }
            }
            is ConnectionStep.PinCodeCheck -> ActionButtonState(StringResourceIds.general_back, NavigationType.BACK)
            is ConnectionStep.Connecting -> ActionButtonState(StringResourceIds.general_retry, NavigationType.RETRY)
            is ConnectionStep.DeleteSchedules -> ActionButtonState(StringResourceIds.general_retry, NavigationType.RETRY)
        }
    }

    /**
     * Every step that did not fail shows the shared description; only a failure picks a
     * step-specific message.
     */
    private fun mapStepToDescriptionRes(step: ConnectionStep): Int {
        return when (step) {
            is ConnectionStep.Connecting -> {
                if (step.stepStatus == StepStatus.FAIL) {
                    StringResourceIds.calmelio_bluetooth_confirmation_error_pairing
                } else {
                    StringResourceIds.calmelio_bluetooth_confirmation_description
                }
            }
            is ConnectionStep.PinCodeCheck -> {
                if (step.stepStatus == StepStatus.FAIL) {
                    StringResourceIds.calmelio_bluetooth_confirmation_error_pin_code
                } else {
                    StringResourceIds.calmelio_bluetooth_confirmation_description
                }
            }
            is ConnectionStep.Scanning -> {
                // The order of the branches matters: the first branch catches a failure where
                // nothing was found. The second can then only be a failure where at least one
                // device was found.
                when {
                    step.stepStatus == StepStatus.FAIL &&
                        !step.hasFoundAtLeastOne -> {
                        StringResourceIds.calmelio_bluetooth_confirmation_error_no_charger_found
                    }
                    step.stepStatus == StepStatus.FAIL -> {
                        StringResourceIds.calmelio_bluetooth_confirmation_error_serial_number
                    }
                    else -> StringResourceIds.calmelio_bluetooth_confirmation_description
                }
            }
            is ConnectionStep.DeleteSchedules -> {
                if (step.stepStatus == StepStatus.FAIL) {
                    StringResourceIds.calmelio_bluetooth_confirmation_error_pairing
                } else {
                    StringResourceIds.calmelio_bluetooth_confirmation_description
                }
            }
        }
    }

    /**
     * The title depends only on whether the mapped StepState is FAIL.
     */
    private fun titleResFor(stepState: StepState): Int {
        return if (stepState == StepState.FAIL) {
            StringResourceIds.calmelio_bluetooth_confirmation_error_title
        } else {
            StringResourceIds.calmelio_bluetooth_confirmation_title
        }
    }

    /**
     * Sends one ErrorMessage event to the confirmation screen, with the action type chosen by the
     * claim error code. ALREADY_CLAIMED_BY_OTHER_USER and OWNER_EXISTS share the wrong-user type.
     */
    private fun logClaimError(errorCode: ClaimPrivorioErrorCode?) {
        val logScreen = AnalyticsScreen.VehicleScreen(FlowRoute.Privorio(ScreenId.ConfirmationScreen))

        when (errorCode) {
            ClaimPrivorioErrorCode.ALREADY_CLAIMED_BY_OTHER_USER, ClaimPrivorioErrorCode.OWNER_EXISTS ->
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.WrongUserError.id,
                    ),
                )
            ClaimPrivorioErrorCode.ALREADY_CLAIMED_BY_CURRENT_USER ->
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.AlreadyRegisteredError.id,
                    ),
                )
            ClaimPrivorioErrorCode.INVALID_PIN,
            ClaimPrivorioErrorCode.NULL_ACTIVATION_TIME,
            ClaimPrivorioErrorCode.NOT_EXIST,
            ClaimPrivorioErrorCode.UNKNOWN,
            ->
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.GenericError.id,
                    ),
                )
            else -> doNothing()
        }
    }

    /**
     * Logs nothing unless the step failed, so updateStep can call this for every step.
     */
    private fun logBlueToothError(step: ConnectionStep) {
        if (step.stepStatus != StepStatus.FAIL) return

        val logScreen = AnalyticsScreen.VehicleScreen(FlowRoute.Privorio(ScreenId.ConfirmationScreen))

        when (step) {
            is ConnectionStep.Scanning -> {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = (if (step.hasFoundAtLeastOne) ActionType.InvalidSerial else ActionType.NoChargerFound).id,
                    ),
                )
            }
            is ConnectionStep.PinCodeCheck -> {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.InvalidPin.id,
                    ),
                )
            }
            is ConnectionStep.Connecting -> {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.PairingError.id,
                    ),
                )
            }
            is ConnectionStep.DeleteSchedules -> {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = logScreen,
                        assetType = AssetType.AddPrivorio.type,
                        actionType = ActionType.DisableSchedulesError.id,
                    ),
                )
            }
        }
    }

    /**
     * Shows the success dialog through the base class's confirmation event; the dialog id lets the
     * screen tell this dialog apart when it answers.
     */
    private fun showSuccessConfirmation() {
        confirmationScreenEvent.value =
            BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
                ConfirmationConfig(
                    dialogId = "ADD_PRIVORIO_SUCCESS_DIALOG",
                    state = ConfirmationConfig.ViewState.SUCCESS,
                    titleResId = StringResourceIds.calmelio_claim_success_heading,
                    descriptionResId = StringResourceIds.calmelio_claim_success_text,
                    startButtonTextRexId = StringResourceIds.general_continue,
                ),
            )

        // Records the success screen as a screen view, separate from the error events above.
        logScreen(
            AnalyticsScreenData(
                analyticsScreen =
                    AnalyticsScreen.VehicleScreen(FlowRoute.Privorio(ScreenId.Success)),
            ),
        )
    }

    override fun getNavigationEvent(): SingleLiveEvent<NavigationType?> {
        return navigationEvent
    }

    override fun getStateFlowValue(): StateFlow<PrivorioLoadingState> = stateFlow

    /**
     * Turns the current button's action into a back navigation. RETRY, RETRY_CLAIM and BACK all
     * become plain BACK, so a back press never starts a retry. The two targeted backs and NONE
     * pass through unchanged.
     */
    fun navigateBack() {
        getNavigationEvent().value =
            when (stateFlow.value.buttonState.actionType) {
                NavigationType.RETRY, NavigationType.RETRY_CLAIM, NavigationType.BACK -> NavigationType.BACK
                NavigationType.BACK_TO_GARAGE -> NavigationType.BACK_TO_GARAGE
                NavigationType.BACK_TO_SERIAL -> NavigationType.BACK_TO_SERIAL
                NavigationType.NONE -> NavigationType.NONE
            }
    }

    /**
     * Emits the tapped action first, then runs any side effect for retry actions.
     */
    fun onNavigationAction(actionType: NavigationType) {
        getNavigationEvent().value = actionType

        when (actionType) {
            // Replays a successful DeleteSchedules step through updateStep. That resets the
            // connection and finalization rows and runs claimPrivorio again with the stored claim
            // input.
            NavigationType.RETRY_CLAIM -> {
                // The RETRY_CLAIM branch's comment above covers what this replay does.
                updateStep(ConnectionStep.DeleteSchedules(StepStatus.SUCCESS))
            }

            NavigationType.RETRY -> {
                // Resets every row, the title, the description and the button to the defaults of
                // PrivorioLoadingState.
                stateFlow.value = PrivorioLoadingState()
            }

            else -> Unit
        }
    }

    /**
     * Maps one step onto two rows: the step's own row gets baseState, and the next row gets
     * afterState. For example, if fromStatus maps a successful PinCodeCheck to SUCCESS, the
     * validation row becomes SUCCESS and the connection row LOADING. Any other status leaves the
     * connection row DISABLED.
     */
    fun updateStep(step: ConnectionStep) {
        val current = stateFlow.value ?: PrivorioLoadingState()
        val baseState = StepState.fromStatus(step.stepStatus)
        // The next row only starts loading after a success; otherwise it stays DISABLED until the
        // flow moves on.
        val afterState = if (baseState == StepState.SUCCESS) StepState.LOADING else StepState.DISABLED
        val titleRes = titleResFor(baseState)
        val descRes = mapStepToDescriptionRes(step)
        val button = mapStepToAction(step)

        val next =
            when (step) {
                is ConnectionStep.Scanning -> {
                    current.copy(
                        scanningStatus = baseState,
                        validationStatus = afterState,
                    )
                }
                is ConnectionStep.PinCodeCheck -> {
                    current.copy(validationStatus = baseState, connectionStatus = afterState)
                }
                is ConnectionStep.Connecting -> {
                    // A successful connection does not finish the connection row. It stays
                    // LOADING, and finalization stays DISABLED, until DeleteSchedules reports a
                    // result.
                    if (step.stepStatus == StepStatus.SUCCESS) {
                        current.copy(connectionStatus = StepState.LOADING, finalizationStatus = StepState.DISABLED)
                    } else {
                        current.copy(connectionStatus = baseState, finalizationStatus = afterState)
                    }
                }
                is ConnectionStep.DeleteSchedules -> {
                    current.copy(connectionStatus = baseState, finalizationStatus = afterState)
                }
            }
        // Title, description and button are replaced on every step, so they always describe the
        // latest step and not an earlier failure.
        stateFlow.value =
            next.copy(
                title = titleRes,
                description = descRes,
                buttonState = button,
            )

        // The claim starts after the state is written, so the claim's own result later overwrites
        // the connection and finalization rows set here.
        if (step is ConnectionStep.DeleteSchedules && step.stepStatus == StepStatus.SUCCESS) {
            claimPrivorio()
        }
        // Logging comes last and only records failed steps.
        logBlueToothError(step)
    }

    /**
     * Stores the claim input for the next claimPrivorio; it has to be called before a successful
     * DeleteSchedules step reaches updateStep.
     */
    fun setClaimInput(
        serialCode: String,
        pinCode: String,
        countryCode: String,
    ) {
        this.serialCode = serialCode
        this.countryCode = countryCode
        this.pinCode = pinCode
    }

    companion object
}
