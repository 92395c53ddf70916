/*
 * View model for the basic remote-climate card on the dashboard, built on
 * ADashboardRemoteCommonVM, which supplies the shared remote-command state, per-VIN cache and loop
 * timer. startMainUseCase subscribes to the vehicle aggregator stream; each snapshot updates the
 * vehicle-state fields and advanced-control visibility, then goes through applyClimateStatus,
 * which writes the primary button state, its text and the cached climate state. Push events,
 * command progress and command results further change that cached
 * RemoteCommandVehicleStateDetails, and onClimateStateChanged turns its climate state into button
 * and text updates. Clicks log analytics tagged with a climate type key and then send commands or
 * emit UiAction events through stateEvents.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import errorcodes.GetClimateStatusFailed
import errorcodes.RemoteCommandFailed
import androidx.annotation.VisibleForTesting
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.result.DataAdapter
import app.usecase4.FlowUseCase
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import dashboard.advancedcontrols.AdvancedControlsListItem
import dashboard.usecase.RemoteLoopTimerUseCase
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteDashboardVM.UiAction
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteDashboardVM.UiAction.OpenClimateSchedule
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteDashboardVM.UiAction.ShowBasicClimateDisclaimer
import events.EventHandler
import java.util.concurrent.TimeUnit
import oneapp.analytics.flows.AnalyticsScreen.VehicleScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow.AssetType
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ClimateTypeConstants
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OALargeRemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails.ClimateState
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.logInfo
import app.analytics2.TrackingProperty
import alvira.ClimateControlUseCase
import alvira.RemoteCommandSender
import alvira.RemoteCommandVehicleStateUseCase
import alvira.VehicleStatusStreamUseCase
import evnonor.ClimateSnapshot
import evnonor.RemoteStatusSnapshot
import evnonor.VehicleAggregatorStreamUseCase
import evnonor.VehicleStatusUseCase
import evnonor.VehicleVisibilityUseCase
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.config.AppDefaults
import app.errorlog.logErrors
import app.resources3.StringResourceIds

internal class DashboardRemoteBasicVM(
    contextProvider: CoroutineDispatchers,
    sendRemoteCommandUC: RemoteCommandSender,
    getRemoteCommandCacheUC: VehicleStatusStreamUseCase,
    updateRemoteCommandCacheUC: RemoteCommandVehicleStateUseCase,
    sendRemoteClimateControlUC: ClimateControlUseCase,
    localEventsManager: EventHandler,
    lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState,
    dashboardRemoteLoopTimerHelperUC: RemoteLoopTimerUseCase,
    private val useCase: VehicleAggregatorStreamUseCase,
    private val getShowBasicClimateDisclaimerUC: VehicleStatusUseCase,
    private val setCanShowBasicClimateDisclaimerUC: VehicleVisibilityUseCase,
    dateTimeManager: DateFormatter,
    appRatingUC: FlowUseCase
) : ADashboardRemoteCommonVM(
    updateRemoteCommandCacheUC,
    getRemoteCommandCacheUC,
    sendRemoteCommandUC,
    sendRemoteClimateControlUC,
    contextProvider,
    dashboardRemoteLoopTimerHelperUC,
    appRatingUC,
    dateTimeManager,
    localEventsManager,
    lockUnlockUC,
    dkStateUC
) {
    companion object {}

    /**
     * canSend returns this value, and nothing in the class changes it, so canSend always returns
     * true.
     */
    private val retryAllowed = true

    /**
     * Starts at ten minutes (600000 ms) and is exposed as timestamp; updateRemainingTime replaces
     * it once a climate end time is known.
     */
    private val refreshIntervalMillis = ObservableFieldKt<Long>(TimeUnit.MINUTES.toMillis(10))
    /**
     * Countdown callbacks for the large action button: onStart recomputes the remaining time, and
     * onFinish shows LOADING and then runs the same dismiss-and-refresh path as onCancelClick.
     */
    private val actionButtonListener = object : OALargeRemoteActionButton.CountdownListener {
        override fun onStart() {
            updateRemainingTime()
        }

        override fun onFinish() {
            primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            onCancelClick()
        }
    }
    /**
     * Backing field for primaryButtonState; starts as DEFAULT.
     */
    private val buttonState: ObservableFieldKt<OABaseRemoteActionButton.State> =
        ObservableFieldKt<OABaseRemoteActionButton.State>(OABaseRemoteActionButton.State.DEFAULT)
    /**
     * Backing field for messageText; starts with the start-climate label.
     */
    private val buttonText: ObservableFieldKt<BindingTextSource> =
        ObservableFieldKt(BindingTextSource(StringResourceIds.remoteclimate_button_start))
    /**
     * Backing field for advancedControlsItems; it holds no adapter until the base class publishes
     * one.
     */
    private val messageState = ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>()

    /**
     * Error path for the main stream. It logs a GetClimateStatusFailed event and the errors, and
     * applies any partial snapshot the same way as the success path, except for the climate
     * status. It then puts the card back to idle and saves the cached climate state as
     * NOT_RUNNING.
     */
    private val serviceErrorHandler = object : ServiceErrorHandler<ClimateSnapshot>(serviceCallback) {
        override fun onError(errors: List<Resource.Error<*>>, state: ClimateSnapshot?) {
            analyticsLogger?.logEvent(
                AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.ErrorMessage,
                    analyticsScreen = VehicleScreen(FlowRoute.RemoteControlRoute),
                    baseErrorId = GetClimateStatusFailed,
                    properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
                )
            )
            errors.logErrors(this::class.java)
            if (state != null) {
                hoodOpenState.set(state.isHoodOpen)
                windowOpenState.set(state.isWindowOpen)
                alarmState.set(state.isAlarmOn)
                climateOnState.set(state.isClimateOn)
                lockedState.set(state.isLocked)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, state.isChargingOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, state.isTrunkOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, state.isFlashing)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, state.isEngineOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, state.isDoorOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, state.isHornOn)
                publishAdvancedControls(advancedControlsItems)
                onVinSelected(state.statusText)
            }
            // The refreshing flag is set only when no remote command is in progress for this VIN,
            // so a failed status fetch leaves a running start or stop alone.
            if (!getRemoteState(vin).isAnyStateInProgress()) {
                isRefreshing.set(true)
            }
            primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
            messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))
            // The cached state is changed and saved here whether or not a snapshot came with the
            // error.
            getRemoteState(vin).apply {
                climateState = RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
                isClimateRunning = false
                saveVehicleState(this)
            }
        }
    }

    /**
     * Holds isPreconditioning from the latest snapshot; it stays false until the first snapshot
     * arrives.
     */
    private var isBusy = false

    /**
     * For example, when the last snapshot reported preconditioning, analytics are tagged with the
     * STELLANTIS key; otherwise, and before any snapshot, with the BASIC key.
     */
    private fun getClimateTypeKey() =
        if (isBusy) ClimateTypeConstants.STELLANTIS.key else ClimateTypeConstants.BASIC.key

    /**
     * Forwards the disclaimer visibility choice for the given VIN to the visibility use case; any
     * failure is only logged.
     */
    override fun setCanShowEvreZa(vehicleVin: String, canShow: Boolean) {
        launchSubscribeState(
            { setCanShowBasicClimateDisclaimerUC.observeVisibility(vehicleVin, canShow) },
            SubscribeStateConfig(coroutineDispatchers),
            logOnlyErrorHandler()
        )
    }

    override val primaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State>
        get() = buttonState

    /**
     * Logs the disclaimer screen, then loads the disclaimer data and shows it in view-only form
     * through postClimateInfo.
     */
    fun onClimateInfoClick() {
        analyticsLogger?.logScreen(
            AnalyticsScreenData(
                analyticsScreen = VehicleScreen(FlowRoute.ViewDisclaimerRoute),
                properties = listOf(
                    TrackingProperty.ClimateTypeProperty(getClimateTypeKey())
                )
            )
        )
        launchSubscribeState(
            { getShowBasicClimateDisclaimerUC() },
            SubscribeStateConfig(coroutineDispatchers),
            logOnlyErrorHandler(),
            { postClimateInfo(it) }
        )
    }

    /**
     * A null identifier becomes an empty string. The last flag is true only when isAvailable is
     * exactly false, so both null and true give false.
     */
    private fun postClimateInfo(state: RemoteStatusSnapshot) {
        stateEvents.value =
            ShowBasicClimateDisclaimer(state.identifier.orEmpty(), state.description, true, state.isAvailable == false)
    }

    /**
     * Called by the base class when a remote command fails; it records RemoteCommandFailed with
     * the current climate type key.
     */
    override fun logErrorEvent() {
        analyticsLogger?.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = VehicleScreen(FlowRoute.RemoteControlRoute),
                baseErrorId = RemoteCommandFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
            )
        )
    }

    /**
     * Climate start and stop pushes record the matching request type in the cached state, save it,
     * and show LOADING. Any other type, including null, is ignored.
     */
    override fun onPushReceived(commandType: DashboardPushType?) {
        val remoteState = getRemoteState(vin)
        when (commandType) {
            DashboardPushType.CLIMATE_STOP -> {
                remoteState.requestStatus = RemoteCommandRequestType.STOP_REQUEST
                saveVehicleState(remoteState)
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            }
            DashboardPushType.CLIMATE_START -> {
                remoteState.requestStatus = RemoteCommandRequestType.START_REQUEST
                saveVehicleState(remoteState)
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
            }
            else -> {}
        }
    }

    override fun canSend() = retryAllowed

    /**
     * The message is shown only when canTouchUI is true, but the STARTING or STOPPING state is
     * always written to localStatus when it is non-null. Nothing is saved here. Other command
     * types are only logged.
     */
    override fun showProgress(
        message: String?,
        commandType: DashboardPushType,
        localStatus: RemoteCommandVehicleStateDetails?,
        canTouchUI: Boolean
    ) {
        when (commandType) {
            DashboardPushType.CLIMATE_STOP -> {
                if (canTouchUI) {
                    messageText.set(BindingTextSource(msg = message))
                }
                localStatus?.climateState =
                    RemoteCommandVehicleStateDetails.ClimateState.STOPPING
            }
            DashboardPushType.CLIMATE_START -> {
                if (canTouchUI) {
                    messageText.set(BindingTextSource(msg = message))
                }
                localStatus?.climateState =
                    RemoteCommandVehicleStateDetails.ClimateState.STARTING
            }
            else -> {
                logInfo(
                    DashboardRemoteBasicVM::class.java,
                    "Unsupported command type $commandType @ showProgress",
                    true
                )
            }
        }
    }

    /**
     * Only failures are handled here; a successful result changes nothing. When the climate was
     * already running, only the button shows ERROR and the state is left as it was. Otherwise the
     * state becomes not running with ERROR, and the button shows ERROR with the start label when
     * the UI may be touched.
     */
    override fun onCommandResult(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean
    ) {
        if (success == false) {
            if (remoteState.isClimateRunning) {
                if (canTouchUI) {
                    primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                }
            } else {
                if (canTouchUI) {
                    primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                    messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))
                }
                remoteState.isClimateRunning = false
                remoteState.climateState = RemoteCommandVehicleStateDetails.ClimateState.ERROR
            }
        }
    }

    /**
     * The button state and text change only when canTouchUI is true, but remoteState is always
     * changed. For example, success=true gives the start label, isClimateRunning=false and
     * NOT_RUNNING; success=false gives the stop label, isClimateRunning=true and ERROR.
     */
    fun applyCommandResult(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean,
        buttonState: OABaseRemoteActionButton.State
    ) {
        if (canTouchUI) {
            primaryButtonState.set(buttonState)
            messageText.set(
                BindingTextSource(
                    msgResId =
                        if (success) StringResourceIds.remoteclimate_button_start
                        else StringResourceIds.remoteclimate_button_stop
                )
            )
        }
        remoteState.apply {
            isClimateRunning = !success
            climateState = if (success)
                RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
            else
                RemoteCommandVehicleStateDetails.ClimateState.ERROR
        }
    }

    /**
     * Starts the main subscription. The third lambda handles every snapshot, and
     * serviceErrorHandler handles failures.
     */
    override fun startMainUseCase() {
        launchSubscribeState(
            { useCase() },
            SubscribeStateConfig(coroutineDispatchers),
            serviceErrorHandler,
            {
                hoodOpenState.set(it.isHoodOpen)
                windowOpenState.set(it.isWindowOpen)
                alarmState.set(it.isAlarmOn)
                climateOnState.set(it.isClimateOn)
                lockedState.set(it.isLocked)
                lockedState.set(it.isLocked)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, it.isChargingOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, it.isTrunkOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, it.isFlashing)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, it.isEngineOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, it.isDoorOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, it.isHornOn)
                publishAdvancedControls(advancedControlsItems)
                onVinSelected(it.statusText)
                // The climate status is applied after the controls are published. isBusy is set
                // last, so it decides the climate type key for later analytics.
                applyClimateStatus(it.climateStatus)
                isBusy = it.isPreconditioning
            },
            { hide, snapshotData ->
                if (snapshotData.isHazardOn) isLoading.set(hide)
                else isLoading.set(false)
            }
        )
    }

    /**
     * Logs a start-climate click, then sends through clearPendingCommand.
     */
    override fun onPrimaryClick() {
        analyticsLogger?.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = VehicleScreen(FlowRoute.RemoteControlRoute),
                assetType = AssetType.RemoteControl.type,
                actionType = ActionType.StartClimate.id,
                properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
            )
        )
        clearPendingCommand()
    }

    override val actionButtonConfig: OALargeRemoteActionButton.CountdownListener get() = actionButtonListener

    /**
     * isRunning is read from the cache before any branch runs, so in the ERROR branch it decides
     * between the stop label (climate was running) and the start label.
     */
    override fun onClimateStateChanged(climateState: ClimateState?) {
        val isRunning = getRemoteState(vin).isClimateRunning
        when (climateState) {
            ClimateState.STARTING,
            ClimateState.STOPPING -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.LOADING)
                messageText.set(
                    getRemoteState(vin).lastPushMessage?.let {
                        BindingTextSource(msg = it)
                    } ?: BindingTextSource(
                        StringResourceIds.remotecontrol_message_contacting_vehicle
                    )
                )
            }
            ClimateState.RUNNING -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.RUNNING)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_stop))
                // The remaining time is refreshed before the loop timer starts, so the countdown
                // begins from the current end time.
                updateRemainingTime()
                startLoopTimer()
            }
            ClimateState.ERROR -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
                messageText.set(
                    BindingTextSource(
                        if (isRunning) {
                            StringResourceIds.remoteclimate_button_stop
                        } else {
                            StringResourceIds.remoteclimate_button_start
                        }
                    )
                )
            }
            else -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_start))
            }
        }
    }

    /**
     * Always returns true, so the long click is treated as handled. While the climate runs it is
     * stopped; otherwise the disclaimer data is loaded first, and handleClimateLongClick decides
     * what to do with it.
     */
    override fun onClimateLongClick(): Boolean {
        super.onClimateLongClick()

        return true.also {
            if (getRemoteState(vin).isClimateRunning) {
                stopClimate()
            } else {
                launchSubscribeState(
                    { getShowBasicClimateDisclaimerUC() },
                    SubscribeStateConfig(coroutineDispatchers),
                    logOnlyErrorHandler(),
                    { handleClimateLongClick(it) }
                )
            }
        }
    }

    /**
     * When availability is true or unknown, the disclaimer is shown with both flags false. Only an
     * explicit false skips the disclaimer and sends the command straight away, with the same
     * start-climate analytics as onPrimaryClick.
     */
    private fun handleClimateLongClick(state: RemoteStatusSnapshot) {
        when (state.isAvailable) {
            true, null -> {
                analyticsLogger?.logScreen(
                    AnalyticsScreenData(
                        analyticsScreen = VehicleScreen(FlowRoute.AcceptDisclaimerRoute),
                        properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
                    )
                )
                stateEvents.value = ShowBasicClimateDisclaimer(state.identifier.orEmpty(),
                    state.description,
                    false,
                    false)
            }
            false -> {
                analyticsLogger?.logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ClickCard,
                        analyticsScreen = VehicleScreen(FlowRoute.RemoteControlRoute),
                        assetType = AssetType.RemoteControl.type,
                        actionType = ActionType.StartClimate.id,
                        properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
                    )
                )
                clearPendingCommand()
            }
        }
    }

    override val messageText: ObservableFieldKt<BindingTextSource>
        get() = buttonText

    override val advancedControlsItems: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>> get() = messageState

    /**
     * The loop timer is cancelled after the base cleanup, so no timer ticks outlive the view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        cancelLoopTimer()
    }

    override val timestamp: ObservableFieldKt<Long>
        get() = refreshIntervalMillis

    /**
     * Retry sends the same command as the stop action, analytics included.
     */
    override fun onRetryClick() {
        stopClimate()
    }

    /**
     * Pull-to-refresh opens the climate schedule screen for the Stellantis climate type; it does
     * not reload the stream.
     */
    override fun onRefresh() {
        stateEvents.value = OpenClimateSchedule(ClimateType.StellantisClimateType.instance)
    }

    /**
     * Emits Dismissed and then asks the aggregator use case to refresh the engine state; the
     * countdown's onFinish also comes here.
     */
    fun onCancelClick() {
        stateEvents.value = UiAction.Dismissed
        useCase.refreshEngine()
    }

    override fun onDismiss2() {
        useCase.refreshEngine()
    }

    /**
     * Sends the remote command with false as its argument, with no analytics of its own.
     */
    fun clearPendingCommand() {
        sendRemoteCommand(false)
    }

    /**
     * Logs a stop-climate click with the current climate type key before sending the command.
     */
    fun stopClimate() {
        analyticsLogger?.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = VehicleScreen(FlowRoute.RemoteControlRoute),
                assetType = AssetType.RemoteControl.type,
                actionType = ActionType.StopClimate.id,
                properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateTypeKey()))
            )
        )
        sendRemoteCommand(false)
    }

    @VisibleForTesting
    fun updateRemainingTime() {
        timestamp.set(lastRefreshTime?.let { it.millis - dateTimeManager.getNow().millis })
    }

    override fun onClose() {
        useCase.refreshEngine()
    }

    /**
     * Only an ERROR state is rewritten, to RUNNING or NOT_RUNNING according to isClimateRunning. A
     * null status, or any other state, is left as it is, and nothing is saved here.
     */
    override fun resetErrorState(localStatus: RemoteCommandVehicleStateDetails?) {
        if (localStatus?.climateState == RemoteCommandVehicleStateDetails.ClimateState.ERROR) {
            localStatus?.apply {
                climateState =
                    if (isClimateRunning) {
                        RemoteCommandVehicleStateDetails.ClimateState.RUNNING
                    } else {
                        RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
                    }
            }
        }
    }

    @VisibleForTesting
    fun applyClimateStatus(climateStatus: ClimateStatus?) {
        val remoteState = getRemoteState(vin)
        if (climateStatus != null) {
            // While a climate command is in progress and a push timeout timer is active for this
            // VIN, stream data is ignored so that it cannot override the pending result.
            if (remoteState.isClimateInProgress() && pushTimeoutHandler?.hasTimer(vin.orEmpty()) == true) {
                return
            }
            if (!remoteState.isAnyStateInProgress()) {
                isRefreshing.set(true)
            }
            // A missing duration counts as 10
            lastRefreshTime = climateStatus.duration
                ?.let { sec -> climateStatus.startedAt?.plusSeconds((sec * AppDefaults.timeoutSeconds).toInt()) }
                ?: climateStatus.startedAt?.plusSeconds((10f * AppDefaults.timeoutSeconds).toInt())

            updateRemainingTime()
            // Only an ON status counts as running. Any other status, including null, shows
            // COMPLETED with the start label and saves the state as not running.
            if (climateStatus.status === ClimateStatus.Status.ON) {
                primaryButtonState.set(OABaseRemoteActionButton.State.RUNNING)
                messageText.set(BindingTextSource(StringResourceIds.remoteclimate_button_stop))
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
}
