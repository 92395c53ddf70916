/*
 * Drives a vehicle dashboard's remote-climate card. It subscribes to a vehicle status stream,
 * copies status flags and climate status into observable fields the UI binds to, and turns button
 * taps and countdown events into UI actions sent through stateEvents. startMainUseCase starts the
 * subscription. Each loaded status passes through onStateLoaded into applyClimateStatus, and
 * stream errors go to observer, which logs them and resets the card to idle. Command progress
 * arrives through onPushReceived, showProgress, onCommandResult and onClimateStateChanged, which
 * set the primary button and message and update the per-VIN state from getRemoteState.
 * lastRefreshTime, the climate end time, is shared by the timer display, the primary-click
 * decision and the countdown listener.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import app.result.DataAdapter
import dashboard.advancedcontrols.AdvancedControlsListItem
import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import app.usecase4.FlowUseCase
import climatenames.analyticsName
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import app.config.AppDefaults
import dashboard.usecase.RemoteLoopTimerUseCase
import app.datetime.DateFormatter
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.context.CoroutineDispatchers
import errorcodes.GetClimateStatusFailed
import errorcodes.RemoteCommandFailed
import app.errorlog.logErrors
import events.EventHandler
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OALargeRemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.logInfo
import app.resources3.StringResourceIds
import app.analytics2.TrackingProperty
import alvira.ClimateControlUseCase
import alvira.RemoteCommandSender
import alvira.RemoteCommandVehicleStateUseCase
import alvira.VehicleStatusStreamUseCase
import vehicle.status.VehicleStatus
import vehicle.status.VehicleStatusUseCase
import java.util.concurrent.TimeUnit

/**
 * The constructor hands almost every dependency to the base class; only useCase is kept here, and
 * it backs both the subscription and every refreshEngine call.
 */
class DashboardRemoteFullVM(
    contextProvider: CoroutineDispatchers,
    sendRemoteCommandUC: RemoteCommandSender,
    climateControlUC: ClimateControlUseCase,
    getRemoteCommandCacheUC: VehicleStatusStreamUseCase,
    updateRemoteCommandCacheUC: RemoteCommandVehicleStateUseCase,
    localEventsManager: EventHandler,
    lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState,
    dashboardRemoteLoopTimerHelperUC: RemoteLoopTimerUseCase,
    private val useCase: VehicleStatusUseCase,
    dateTimeManager: DateFormatter,
    appRatingUC: FlowUseCase
) : ADashboardRemoteCommonVM(
    updateRemoteCommandCacheUC,
    getRemoteCommandCacheUC,
    sendRemoteCommandUC,
    climateControlUC,
    contextProvider,
    dashboardRemoteLoopTimerHelperUC,
    appRatingUC,
    dateTimeManager,
    localEventsManager,
    lockUnlockUC,
    dkStateUC
) {
    /**
     * The overridden UI fields are getters over private fields declared further down, so reads
     * made after construction see the initialised fields.
     */
    override val primaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() = buttonState

    /**
     * True while climate runs, per climateRunning; no shown code in this class changes it from its
     * initial false.
     */
    fun secondaryStateUi(): ObservableFieldKt<Boolean> = climateRunning

    override val messageText: ObservableFieldKt<BindingTextSource> get() = buttonText

    override val timestamp: ObservableFieldKt<Long> get() = elapsedTime

    /**
     * The advanced controls list that publishAdvancedControls is given after each visibility
     * update.
     */
    override val advancedControlsItems: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>> get() = pendingEvent

    /**
     * canSend returns this constant, so sending is never blocked here.
     */
    private val supported = true

    /**
     * Starts as the default type, is replaced on every loaded status, and is read by navigation
     * actions and analytics properties.
     */
    private var climateType: ClimateType = ClimateType.DefaultClimateType.instance

    /**
     * Error sink for the status subscription. Whether or not a status came with the errors, it
     * leaves the card in its idle, not-running state.
     */
    private val observer = object : ServiceErrorHandler<VehicleStatus>(serviceCallback) {

        override fun onError(errors: List<Resource.Error<*>>, state: VehicleStatus?) {
            logErrors(errors, javaClass)

            var errorHasHandled = false

            // Only the tag matters. Any number of errors tagged "getClimateStatus" still cause a
            // single analytics event.
            for (error in errors) {
                when (error.type.tag) {
                    "getClimateStatus" -> {
                        errorHasHandled = true
                    }
                }
            }

            if (errorHasHandled) {
                logError()
            }

            // A status that arrives with the errors still refreshes the flags and advanced
            // controls, as onStateLoaded does, but climate status is not applied.
            if (state !== null) {

                alarmState.set(state.isAlarmOn)
                lockedState.set(state.isLocked)
                hoodOpenState.set(state.isHoodOpen)
                climateOnState.set(state.isClimateOn)
                windowOpenState.set(state.isWindowOpen)

                /*
                advanced controls - part
                 */
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, state.isChargingOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, state.isTrunkOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, state.isFlashing)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, state.isEngineOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, state.isDoorOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, state.isHornOn)
                // Each setControlVisible call above shows or hides one advanced control based on
                // one status flag. The list is published once, after all six updates.
                publishAdvancedControls(advancedControlsItems)
                onVinSelected(state.statusText)
            }
            /*
            climate part
             */
            if (!getRemoteState(vin).isAnyStateInProgress()) {
                // isRefreshing is only turned on when no command is in progress, so an error does
                // not interrupt a pending command's display.
                isRefreshing.set(true)
            }

            primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
            messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))

            // reset remote state
            val remoteState = getRemoteState(vin)
            // This reset is saved even when a climate command was in progress, so the stored state
            // ends as NOT_RUNNING after any stream error.
            remoteState.climateState = RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
            remoteState.isClimateRunning = false
            saveVehicleState(remoteState)
        }
    }

    private val buttonState = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    private val buttonText = ObservableFieldKt(BindingTextSource())
    private val climateRunning = ObservableFieldKt(false)
    private val pendingEvent = ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>()
    /**
     * Holds milliseconds left until lastRefreshTime. It starts at 600000 (10 minutes) until a
     * status or a refresh replaces it.
     */
    private val elapsedTime = ObservableFieldKt<Long>(TimeUnit.MINUTES.toMillis(10L))

    /**
     * Sets remaining time as end time minus now. For example, an end 90 s ahead gives 90000, a
     * past end gives a negative value, and a null lastRefreshTime gives null.
     */
    @VisibleForTesting
    fun refreshElapsedTime() {
        timestamp.set(lastRefreshTime?.millis?.minus(dateTimeManager.getNow().millis))
    }

    /**
     * Emits Dismissed before asking the use case to refresh. The countdown listener calls this
     * when it finishes.
     */
    fun stopRequest() {
        stateEvents.value = RemoteDashboardVM.UiAction.Dismissed
        useCase.refreshEngine()
    }

    override fun onClose() {
        useCase.refreshEngine()
    }

    override fun onCleared() {
        super.onCleared()
        cancelLoopTimer()
    }

    /**
     * Retry only asks for a refresh while the stored state says climate is running; otherwise the
     * tap does nothing.
     */
    override fun onRetryClick() {
        if (getRemoteState(vin).isClimateRunning) {
            useCase.refreshEngine()
        }
    }

    /**
     * Opens the climate schedule for the climate type saved by the last loaded status.
     */
    override fun onRefresh() {
        stateEvents.value = RemoteDashboardVM.UiAction.OpenClimateSchedule(climateType)
    }

    /**
     * The Boolean returned by hasStoredErrors is ignored. The call is made only for the UI action
     * it emits.
     */
    override fun onPrimaryClick() {
        hasStoredErrors()
    }

    override fun onDismiss2() {
        useCase.refreshEngine()
    }

    /**
     * Chooses the next UI action from the stored running flag and the time left. It always returns
     * true.
     */
    fun hasStoredErrors(): Boolean {
        super.hasStoredErrors

        val climateRunning = getRemoteState(vin).isClimateRunning

        stateEvents.value = if (climateRunning) {
            // Time left until lastRefreshTime in ms, or 0 when no end time is known.
            val diff = lastRefreshTime?.let { it.millis - dateTimeManager.getNow().millis } ?: 0L
            // When climate is running, more than 10 s left (e.g. 30000) opens the flow with true,
            // while 10000 or less, including the 0 fallback, asks for confirmation. When climate
            // is not running, the flow opens with false.
            if (diff > 10000L) {
                RemoteDashboardVM.UiAction.OpenBriroRo(true, climateType)
            } else {
                RemoteDashboardVM.UiAction.Confirm
            }
        } else {
            RemoteDashboardVM.UiAction.OpenBriroRo(false, climateType)
        }
        return true
    }

    /**
     * A climate push marks the request as pending and saves it before the button spins. Other and
     * null types are ignored.
     */
    override fun onPushReceived(commandType: DashboardPushType?) {
        val remoteState = getRemoteState(vin)
        when (commandType) {
            DashboardPushType.CLIMATE_START -> {
                remoteState.requestStatus = RemoteCommandRequestType.START_REQUEST
                saveVehicleState(remoteState)
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            }
            DashboardPushType.CLIMATE_STOP -> {
                remoteState.requestStatus = RemoteCommandRequestType.STOP_REQUEST
                saveVehicleState(remoteState)
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            }
            else -> {}
        }
    }

    fun onScreenShown() {}

    override fun setCanShowEvreZa(vehicleVin: String, canShow: Boolean) {
    }

    /**
     * Always true, because supported is never changed.
     */
    override fun canSend(): Boolean = supported


    /**
     * Shows the push message only when the UI may be touched. The local status is moved to
     * STARTING or STOPPING but not saved here, and a null status is skipped.
     */
    override fun showProgress(
        message: String?,
        commandType: DashboardPushType,
        localStatus: RemoteCommandVehicleStateDetails?,
        canTouchUI: Boolean
    ) {

        when (commandType) {
            DashboardPushType.CLIMATE_START -> {
                if (canTouchUI) {
                    messageText.set(BindingTextSource(null, message))
                }
                localStatus?.climateState = RemoteCommandVehicleStateDetails.ClimateState.STARTING
            }
            DashboardPushType.CLIMATE_STOP -> {
                if (canTouchUI) {
                    messageText.set(BindingTextSource(null, message))
                }
                localStatus?.climateState = RemoteCommandVehicleStateDetails.ClimateState.STOPPING
            }
            else -> logInfo(DashboardRemoteFullVM::class.java, "Unsupported command type ${commandType} @ showProgress", true)
        }
    }

    /**
     * Only failures are handled. A success leaves the button and remote state as they are.
     */
    override fun onCommandResult(
        vin: String, success: Boolean, remoteState: RemoteCommandVehicleStateDetails, canTouchUI: Boolean
    ) {
        if (!success) {

            // If climate was already running, the stored state stays RUNNING and only the button
            // shows the error.
            if (remoteState.isClimateRunning) {
                if (canTouchUI) {
                    primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                }
            } else {
                if (canTouchUI) {
                    primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                    messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))
                }
                // A failed start marks the state as ERROR and not running. Saving is left to the
                // caller.
                remoteState.isClimateRunning = false
                remoteState.climateState = RemoteCommandVehicleStateDetails.ClimateState.ERROR
            }
        }
    }

    /**
     * Handler for each loaded status. climateType is stored first so that analytics and navigation
     * use the new type.
     */
    private fun onStateLoaded(state: VehicleStatus) {
        climateType = state.climateType
        // The card's climate-schedule button shows when the vehicle can schedule climate.
        isLoadingVisible.set(state.isClimateEnabled)

        alarmState.set(state.isAlarmOn)
        lockedState.set(state.isLocked)
        hoodOpenState.set(state.isHoodOpen)
        climateOnState.set(state.isClimateOn)
        windowOpenState.set(state.isWindowOpen)

        /*
        advanced controls - part
         */
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, state.isChargingOn)
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, state.isTrunkOpen)
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, state.isFlashing)
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, state.isEngineOn)
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, state.isDoorOpen)
        setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, state.isHornOn)
        publishAdvancedControls(advancedControlsItems)
        onVinSelected(state.statusText)

        // Climate status comes last so its button and timer state override any earlier updates.
        applyClimateStatus(state.climateStatus)
    }

    /**
     * With a success, the stored state becomes NOT_RUNNING and not running. With a failure, it is
     * flagged as running in ERROR. The button state is passed in by the caller and the text is set
     * only when the UI may be touched.
     */
    fun onCommandComplete(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean,
        buttonState: OABaseRemoteActionButton.State
    ) {
        if (canTouchUI) {
            primaryButtonState.set(buttonState)
            val text = if (success) StringResourceIds.remoteclimate_button_start
            else StringResourceIds.remoteclimate_climate_status
            messageText.set(BindingTextSource(text))
        }

        remoteState.isClimateRunning = !success

        remoteState.climateState = if (success) RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
        else RemoteCommandVehicleStateDetails.ClimateState.ERROR

    }

    /**
     * The loading indicator follows the stream only while isHazardOn is true; otherwise it stays
     * off.
     */
    private fun onLoadingState(loading: Boolean, state: VehicleStatus) {
        if (state.isHazardOn) {
            isLoading.set(loading)
        } else {
            isLoading.set(false)
        }
    }

    override fun startMainUseCase() {
        //SUBSCRIBE

        val config = SubscribeStateConfig(coroutineDispatchers)

        // Loaded statuses go to onStateLoaded, errors go to observer, and loading changes go to
        // onLoadingState.
        launchSubscribeState({ useCase() }, config, observer, { onStateLoaded(it) },
            { loading, state -> onLoadingState(loading, state) })
    }

    fun refreshClimateStatus() {
        useCase.refreshEngine()
    }

    override val actionButtonConfig: OALargeRemoteActionButton.CountdownListener get() {
        return this.actionListener
    }

    /**
     * Sets the button and message from the stored climate state, where null counts as NOT_RUNNING.
     * Only RUNNING refreshes the remaining time and starts the loop timer.
     */
    override fun onClimateStateChanged(climateState: RemoteCommandVehicleStateDetails.ClimateState?) {
        val isRunning = getRemoteState(vin).isClimateRunning
        when (climateState) {
            null, RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))

            }
            RemoteCommandVehicleStateDetails.ClimateState.RUNNING -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.RUNNING)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_climate_status))
                refreshElapsedTime()
                startLoopTimer()
            }
            RemoteCommandVehicleStateDetails.ClimateState.ERROR -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                // Uses the running flag read before the switch, so an error while running keeps
                // the climate status text.
                val message = if (isRunning) StringResourceIds.remoteclimate_climate_status else StringResourceIds.remoteclimate_button_start
                messageText.set(BindingTextSource(message))
            }
            RemoteCommandVehicleStateDetails.ClimateState.STARTING,
            RemoteCommandVehicleStateDetails.ClimateState.STOPPING -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
                // The latest push text is preferred, and the generic contacting-vehicle text is
                // used only when none is stored.
                val pushMessage = getRemoteState(vin).lastPushMessage
                val text = if (pushMessage != null) BindingTextSource(null, pushMessage)
                else BindingTextSource(StringResourceIds.remotecontrol_message_contacting_vehicle)
                messageText.set(text)
            }
        }
    }

    /**
     * Countdown callbacks for the large action button: start refreshes remaining time, and finish
     * stops the request.
     */
    private val actionListener = object : OALargeRemoteActionButton.CountdownListener {
        override fun onStart() {
            refreshElapsedTime()
        }

        // The button shows loading before stopRequest emits Dismissed and asks for a refresh.
        override fun onFinish() {
            primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            stopRequest()
        }
    }

    /**
     * Applies the status to the timer, button and stored state; a null status changes nothing.
     */
    @VisibleForTesting
    fun applyClimateStatus(state: ClimateStatus?) {
        val remoteState = getRemoteState(vin)

        if (state != null) {

            // While a climate command is in progress and a push timer is set for this VIN, the
            // status is dropped so the pending command's display stays.
            if (remoteState.isClimateInProgress()) {
                pushTimeoutHandler?.let { pushHandler ->
                    if (pushHandler.hasTimer(vin.orEmpty())) {
                        return
                    }
                }
            }

            if (!remoteState.isAnyStateInProgress()) {
                isRefreshing.set(true)
            }

            // A missing duration counts as 10 units. Each unit lasts
            // AppDefaults.timeoutSeconds seconds, so with a 60 s unit the end time is
            // startedAt + 600 s. If startedAt is null, lastRefreshTime and the shown diff are
            // null.
            val duration = state.duration?.toFloat() ?: 10f
            lastRefreshTime = state.startedAt?.plusSeconds((duration * AppDefaults.timeoutSeconds).toInt())

            // Remaining ms until the new end time, or null when startedAt was null.
            val diff = (lastRefreshTime?.millis?.minus(dateTimeManager.getNow().millis))


            timestamp.set(diff)

            // Only ON counts as running. Every other status gives COMPLETED and NOT_RUNNING, and
            // both branches save the state.
            if (state.status == ClimateStatus.Status.ON) {
                primaryButtonState.set(OABaseRemoteActionButton.State.RUNNING)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_climate_status))

                remoteState.climateState = RemoteCommandVehicleStateDetails.ClimateState.RUNNING
                remoteState.isClimateRunning = true
                saveVehicleState(remoteState)

            } else {
                primaryButtonState.set(OABaseRemoteActionButton.State.COMPLETED)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))

                remoteState.climateState = RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
                remoteState.isClimateRunning = false
                saveVehicleState(remoteState)
            }
        }
    }

    /**
     * Logs a climate-status failure for the dashboard screen, tagged with the current climate
     * type. Nothing is logged when analyticsLogger is null.
     */
    private fun logError() {
        analyticsLogger?.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(
                    BriroRoAnalyticsScreenType.DASHBOARD)),
                baseErrorId = GetClimateStatusFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(analyticsName(climateType)))
            )

        )
    }

    /**
     * Same event shape as logError, but with the remote-command failure id.
     */
    override fun logErrorEvent() {
        analyticsLogger?.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.DASHBOARD)),
                baseErrorId = RemoteCommandFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(analyticsName(climateType)))
            )
        )
    }

    /**
     * Clears only an ERROR state, going back to RUNNING or NOT_RUNNING based on the running flag.
     * A null status or any other state is left alone, and nothing is saved here.
     */
    override fun resetErrorState(localStatus: RemoteCommandVehicleStateDetails?) {
        if (localStatus?.climateState == RemoteCommandVehicleStateDetails.ClimateState.ERROR && localStatus != null) {
            localStatus.climateState = if (localStatus.isClimateRunning) {
                RemoteCommandVehicleStateDetails.ClimateState.RUNNING
            } else {
                RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
            }
        }
    }

    companion object
}
