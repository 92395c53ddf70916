/*
 * Drives a screen of shared and accepted digital keys by subscribing to a guest-vehicle list use
 * case and, once triggered, to a per-vehicle status use case, folding every emission into one
 * StateFlow of EvreZaView.State. Remote lock and unlock commands run through hooks inherited from
 * ADKRemoteCommonVM: onBeforeCommand freezes the vehicle pager and starts a 150-second countdown,
 * and success, failure or the countdown's end unfreezes it. Selecting a page stores its VIN,
 * passes that VIN to the key use case and logs an analytics screen. Errors from either
 * subscription are written to the file logger and turned into error flags in state.
 */
package com.melneren.oneapp.ui.garage.evreza

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyListState2
import app.evreza.usecase.KeyModeUseCase
import app.evreza.usecase.KeyRefreshFlowUseCase
import app.evreza.usecase.KeyRevokeUseCase
import app.evreza.usecase.KeyStatusQuery
import app.errorlog.logErrorsToFile
import app.resources3.StringResourceIds
import app.strings.StringResolver
import events.EventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import common.doNothing
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.compose.widgets.button.remoteaction.RemoteActionButtonState
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import timer.Countdown
import com.melneren.oneapp.ui.olddashboard.remote.vm.ADKRemoteCommonVM

/**
 * All screen state lives in mutableState, and only this class writes it; every change goes through
 * update with copy, so emissions from both subscriptions each apply to the latest snapshot.
 */
class SharedAndAcceptedDigitalKeysVM(
    private val getGuestGarageVehiclesUC: KeyRefreshFlowUseCase,
    private val observeGuestVehicleStateUC: KeyRevokeUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val dkFileLogger: EvreZaFileLogger,
    localEventsManager: EventHandler,
    lockUnlockUC: KeyModeUseCase,
) : ADKRemoteCommonVM(lockUnlockUC, localEventsManager, contextProvider), EvreZaView {

    /**
     * Built lazily, so the labels are resolved through stringProvider once, on first access to
     * state; no later copy touches them. The screen starts in full-screen loading with both
     * command buttons disabled and paging allowed.
     */
    private val mutableState by lazy {
        MutableStateFlow(EvreZaView.State(
            isFullScreenLoading = true,
            isInitializationLoad = true,
            isVehicleChangeLoading = false,
            isVehicleStatusError = false,
            isGarageError = false,
            isEnrolled = false,
            guestVehicles = emptyList(),
            isSetupCompleted = false,
            selectedVin = null,
            vehicleInRange = false,
            labels = EvreZaView.Labels(
                titleText = stringProvider.getLabel(StringResourceIds.evreza_no_evreza_title),
                descriptionText = stringProvider.getLabel(StringResourceIds.evreza_no_evreza_description),
                invitationLabelText = stringProvider.getLabel(StringResourceIds.evreza_guest_text),
                setupKeyLabelText = stringProvider.getLabel(StringResourceIds.evreza_setupkey_button),
                sharedLabelText = stringProvider.getLabel(StringResourceIds.evreza_guest_ownername),
                evreZaSettingsText = stringProvider.getLabel(StringResourceIds.evreza_status_page_title),
                removeQuestKeyText = stringProvider.getLabel(StringResourceIds.evreza_removeguestkey),
                lockButtonText = stringProvider.getLabel(StringResourceIds.remotecontrol_button_lock),
                unlockButtonText = stringProvider.getLabel(StringResourceIds.remotecontrol_button_unlock),
                inactiveText = stringProvider.getLabel(StringResourceIds.evreza_status),
                activeInRangeText = stringProvider.getLabel(StringResourceIds.evreza_active_lock_in_range),
                activeOutOfRangeText = stringProvider.getLabel(StringResourceIds.evreza_active_lock_out_of_range)
            ),
            lockRemoteCommandState = RemoteActionButtonState.DISABLED,
            unlockRemoteCommandState = RemoteActionButtonState.DISABLED,
            pagerVehicleChangeEnabled = true
        ))
    }

    override val state: StateFlow<EvreZaView.State> get() = mutableState

    override fun canSend(): Boolean = true

    /**
     * Maps a flag to a button state: true gives DEFAULT, false gives DISABLED.
     */
    private fun toButtonState(inRange: Boolean) =
        if (inRange) RemoteActionButtonState.DEFAULT else RemoteActionButtonState.DISABLED

    /**
     * The single pending command countdown, null before the first command; it is replaced by
     * startCommandTimer and cancelled when a command succeeds or fails.
     */
    private var countDownTimer: Countdown? = null

    @VisibleForTesting
    override fun onSetupClick() {
        // setActive and startCommandIfAllowed are inherited; the guest-vehicle subscription is
        // launched only from here, after them.
        setActive(false)
        startCommandIfAllowed()
        loadCarouselVehicles()
    }

    override fun onBeforeCommand() {
        // The parent hook runs first, then the countdown starts and paging is frozen so the user
        // cannot switch vehicles while the command is pending.
        super.onBeforeCommand()
        startCommandTimer()
        mutableState.update {
            it.copy(pagerVehicleChangeEnabled = false)
        }
    }

    override fun onCommandSuccess() {
        // The countdown is stopped before paging is re-enabled, so its onFinish does not fire
        // later for a command that already finished.
        super.onCommandSuccess()
        countDownTimer?.cancel()
        mutableState.update {
            it.copy(pagerVehicleChangeEnabled = true)
        }
    }

    /**
     * Reads the current snapshot; empty until a vehicle is selected or a status reports a VIN.
     */
    override fun getCommandKey(): String = state.value.selectedVin.orEmpty()

    /**
     * Resets only the button matching the request to DEFAULT; any other request type leaves state
     * unchanged.
     */
    override fun sendRemoteRequest(target: RemoteCommandRequestType) {
        when (target) {
            RemoteCommandRequestType.LOCK_REQUEST -> mutableState.update {
                it.copy(lockRemoteCommandState = RemoteActionButtonState.DEFAULT)
            }
            RemoteCommandRequestType.UNLOCK_REQUEST -> mutableState.update {
                it.copy(unlockRemoteCommandState = RemoteActionButtonState.DEFAULT)
            }
            else -> doNothing()
        }
    }

    /**
     * Failure path: posts a generic error toast, stops the countdown, re-enables paging and then
     * marks the failed request's button as ERROR. Other request types still get the toast and the
     * paging reset, but no button change.
     */
    override fun dispatchRequest(target: RemoteCommandRequestType) {
        defaultToastEvent.postValue(
            OAToast(
                OAToast.Type.ERROR, DialogTextModel(
                    resId = StringResourceIds.error_error_occurred
                )
            )
        )
        countDownTimer?.cancel()
        mutableState.update {
            it.copy(pagerVehicleChangeEnabled = true)
        }
        when (target) {
            RemoteCommandRequestType.LOCK_REQUEST -> mutableState.update {
                it.copy(lockRemoteCommandState = RemoteActionButtonState.ERROR)
            }
            RemoteCommandRequestType.UNLOCK_REQUEST -> mutableState.update {
                it.copy(unlockRemoteCommandState = RemoteActionButtonState.ERROR)
            }
            else -> doNothing()
        }
    }

    override fun setProgressVisible(show: Boolean) {
        // Progress goes to the inherited loadingScreenEvent, not to isFullScreenLoading in state.
        loadingScreenEvent.value = show
    }

    override fun refresh() {
        // Only asks the list use case to refresh; results reach state solely through the
        // subscription started in loadCarouselVehicles.
        getGuestGarageVehiclesUC.refresh()
    }

    // Re-enables vehicle paging once the timer runs out
    @VisibleForTesting
    fun startCommandTimer() {
        // Cancelling first keeps a single timer alive when commands are sent back to back.
        countDownTimer?.cancel()
        // 150000 ms is 150 seconds; the 10000 ms ticks are ignored, and only onFinish has an
        // effect.
        val timer = object : Countdown(150000L, 10000L) {
            override fun onFinish() {
                mutableState.update {
                    it.copy(pagerVehicleChangeEnabled = true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        timer.start()
        countDownTimer = timer
    }

    override fun onScreenResumed() {
        // Every resume posts the short-press message through the toast event, typed as ERROR.
        defaultToastEvent.postValue(
            OAToast(
                OAToast.Type.ERROR, DialogTextModel(
                    resId = StringResourceIds.remotecontrol_message_short_press
                )
            )
        )
    }

    private fun loadCarouselVehicles() {
        // Collects the guest-vehicle list use case on the dispatchers from contextProvider and
        // maps each emission into state.
        launchSubscribeState(
            function = { getGuestGarageVehiclesUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyListState2>(serviceCallback) {
                // After the errors are logged to the file logger, both loading flags end and
                // isGarageError is set.
                override fun onError(errors: List<Resource.Error<*>>, state: KeyListState2?) {
                    errors.logErrorsToFile(SharedAndAcceptedDigitalKeysVM::class.java, dkFileLogger, internalEnabled = true)
                    mutableState.update {
                        it.copy(isFullScreenLoading = false, isInitializationLoad = false, isGarageError = true)
                    }
                }
            },
            onStateUpdate = { ucState ->
                if (ucState.hasError()) loadVehicleState()

                mutableState.update {
                    // Each emission replaces the guest vehicle list wholesale and clears
                    // isInitializationLoad. An emission whose hasError() is true has already
                    // called loadVehicleState, which starts the status subscription at most once.
                    it.copy(
                        isFullScreenLoading = ucState.isLoading,
                        isInitializationLoad = false,
                        isGarageError = ucState.isReady,
                        isEnrolled = ucState.isActive,
                        guestVehicles = ucState.keys,
                        isSetupCompleted = ucState.isShared
                    )
                }
            },
            onStateLoading = { isLoading, _ ->
                mutableState.update {
                    // Loading signals here change only isFullScreenLoading and leave the rest of
                    // the state as it is.
                    it.copy(isFullScreenLoading = isLoading)
                }
            }
        )
    }

    override fun onVehicleSelected(index: Int) {
        // getOrNull ignores an index outside the current list; for example, index 3 with two
        // vehicles does nothing.
        state.value.guestVehicles.getOrNull(index)?.let { guestVehicle ->
            mutableState.update {
                // selectedVin is set at once, before any status arrives, so getCommandKey already
                // returns the new VIN.
                it.copy(isVehicleChangeLoading = true, selectedVin = guestVehicle.vin)
            }
            // The chosen VIN goes to the same use case whose invoke() flow loadVehicleState
            // collects.
            observeGuestVehicleStateUC.revokeKey(guestVehicle.vin)

            logVehicleScreen(guestVehicle)
        }
    }

    /**
     * Guard for loadVehicleState. It is set once and never reset here, so the status subscription
     * is launched at most once per instance.
     */
    private var isVehicleStateObserved = false

    private fun loadVehicleState() {
        if (isVehicleStateObserved) return
        isVehicleStateObserved = true
        launchSubscribeState(
            function = { observeGuestVehicleStateUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyStatusQuery>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: KeyStatusQuery?) {
                    // On failure, the vehicle-change spinner stops and isVehicleStatusError is
                    // set.
                    errors.logErrorsToFile(SharedAndAcceptedDigitalKeysVM::class.java, dkFileLogger, internalEnabled = true)
                    mutableState.update {
                        it.copy(isVehicleChangeLoading = false, isVehicleStatusError = true)
                    }
                }
            },
            onStateUpdate = { vehicleStatusState ->
                mutableState.update {
                    // Switching to another vehicle drops pending commands and re-enables paging
                    val vinChanged = it.selectedVin != vehicleStatusState.vehicleVin
                    if (vinChanged) {
                        resetPending()
                    }

                    // Both buttons follow isLocked: true makes lock and unlock DEFAULT, and false
                    // makes both DISABLED. When the VIN is unchanged, paging keeps its current
                    // value, so a running command countdown still controls it.
                    it.copy(
                        isVehicleChangeLoading = vehicleStatusState.isLoading,
                        isVehicleStatusError = vehicleStatusState.isReady,
                        selectedVin = vehicleStatusState.vehicleVin,
                        isSetupCompleted = vehicleStatusState.isKeyShared,
                        vehicleInRange = vehicleStatusState.isLocked,
                        lockRemoteCommandState = toButtonState(vehicleStatusState.isLocked),
                        unlockRemoteCommandState = toButtonState(vehicleStatusState.isLocked),
                        pagerVehicleChangeEnabled = if (vinChanged) true else it.pagerVehicleChangeEnabled,
                    )
                }
            },
            onStateLoading = { isLoading, _ ->
                mutableState.update {
                    // Loading signals here drive only the vehicle-change spinner.
                    it.copy(isVehicleChangeLoading = isLoading)
                }
            }
        )
    }

    /**
     * Logs the vehicle screen under the garage flow with SHARED_RALTATO status. Missing details
     * give an empty model code and name, and the model year is always empty.
     */
    private fun logVehicleScreen(guestVehicle: EvreZaGuestVehicle) {
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.Garage(
                        type = VehicleAnalyticsFlow.OwningStatus.SHARED_RALTATO,
                    ),
                ),
                tmeModelId = guestVehicle.details?.modelCode.orEmpty(),
                modelName = guestVehicle.details?.modelDescription.orEmpty(),
                modelYear = String.empty(),
            )
        )
    }

    companion object
}
