/*
 * Drives a climate status screen: loadClimateStatus subscribes to the remote status use case and
 * copies each status into observable fields, while onRefresh sends a vehicle command and then
 * waits for a silent push that reports its outcome. The inner SilentPushReceiver, registered with
 * the EventHandler by loadClimateStatus, filters broadcasts by the stored vin and routes them to
 * onRemoteCommandPush or handlePushStatus. Two Countdown timers share state with these paths:
 * updateTimer counts the remaining run time down into lastUpdatedMillis, and timeoutTimer reports
 * an error if no push result arrives in time. Screen changes leave through stateEvent, and every
 * analytics event carries the current climateType.
 */
package com.melneren.oneapp.ui.briroro.ui.turnoff

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import app.analytics2.TrackingProperty
import app.config.AppDefaults
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.screen.LocalTimeout
import climatenames.toTrackingName
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import dashboard.usecase.RemoteLoopTimerUseCase
import errorcodes.GetClimateStatusFailed
import errorcodes.RefreshClimateStatusFailed
import events.EventHandler
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.design.widgets.biggauge.ValueFormatter as BigGaugeValueFormatter
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import remote.usecase.ClimateStatusState
import remote.usecase.RemoteCommandUseCase
import timer.Countdown
import alvira.VehicleCommandResult
import alvira.VehicleCommandUseCase

/**
 * Takes its use cases, dispatchers and date helper by constructor;
 * dashboardRemoteLoopTimerHelperUC is cancelled while a refresh is in flight and restarted by each
 * failure path of that refresh.
 */
class BriroRoTurnOffVM constructor(private val climateStateDetailsUC: RemoteCommandUseCase,
                                       private val realTimeCommandUC: VehicleCommandUseCase,
                                       private val contextProvider: CoroutineDispatchers,
                                       private val dateTimeManager: DateFormatter,
                                       private val localEventsManager: EventHandler,
                                       private val dashboardRemoteLoopTimerHelperUC: RemoteLoopTimerUseCase) :
        UIViewModel(),
        BriroRoTurnOffState {

    /**
     * Public view of _stateEvent for observers; CountdownTimer also sets its value through this
     * property when the run time ends.
     */
    val stateEvent: SingleLiveEvent<DisclaimerEvent> get() = _stateEvent
    private val _stateEvent = SingleLiveEvent<DisclaimerEvent>()

    /**
     * Each of these holds at most one running timer, because every start cancels the previous one
     * first.
     */
    private var updateTimer: Countdown? = null
    private var timeoutTimer: Countdown? = null
    /**
     * Becomes true once a status with climateStatus details has arrived; after that a load error
     * shows a generic error instead of the blocking dialog that closes the screen.
     */
    private var hasReceivedStatus = false
    /**
     * Compared with the "vin" extra of each broadcast; it is filled from temperatureText of the
     * status state, and while both sides are null every broadcast passes the check.
     */
    var vin: String? = null

    override val outsideGauge: ObservableFieldKt<BigGaugeValueFormatter?> = ObservableFieldKt(BigGaugeValueFormatter.NumberFormatter)
    override val fuelGauge: ObservableFieldKt<BigGaugeValueFormatter?> = ObservableFieldKt(BigGaugeValueFormatter.DurationFormatter)
    override val isClimateOn = ObservableBoolean(false)
    override val lastUpdatedMillis = ObservableFieldKt(0L)

    override val targetTemperature = ObservableFieldKt(0f)
    override val currentTemperature = ObservableFieldKt(0f)

    override val isConnected = ObservableFieldKt(false)
    override val isClimateActive = ObservableFieldKt(false)
    override val isAutoRefresh = ObservableFieldKt(false)
    override val isDisclaimerVisible = ObservableFieldKt(false)
    override val isError = ObservableFieldKt(false)
    override val isStartEngineEnabled = ObservableFieldKt(false)
    override val isSuccess = ObservableFieldKt(false)

    override val loadingVisible = ObservableFieldKt(false)
    override val timestamp = ObservableFieldKt(String.empty)
    override val isRefreshing = ObservableBoolean(false)

    /**
     * Shared by every onRefresh call; on failure it hides the loading overlay, reports the error
     * and restarts the dashboard loop timer that onRefresh cancelled.
     */
    private val refreshErrorHandler = object : ServiceErrorHandler<VehicleCommandResult>(serviceCallback) {
        override fun onError(errors: List<Resource.Error<*>>, data: VehicleCommandResult?) {
            errors.logErrors(javaClass)
            loadingScreenEvent.value = false
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            logRefreshClimateStatusFailed()
            dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.RESTART_TIMER)
        }
    }
    /**
     * Set by loadClimateStatus; analytics events sent before that call report the default type.
     */
    private var climateType: ClimateType = ClimateType.DefaultClimateType.instance
    /**
     * Created once, so every register and unregister call refers to the same receiver instance.
     */
    private val silentPushReceiver = SilentPushReceiver()

    /**
     * The CTA is logged before StopClimate is emitted, so the event's screen type reflects
     * isClimateOn at the moment of the click.
     */
    override fun dismissDisclaimer() {
        logClickCta()
        _stateEvent.value = DisclaimerEvent.StopClimate
    }

    /**
     * Must run before any push can be received, since it registers the receiver; each call
     * registers it again.
     */
    override fun loadClimateStatus(climateType: ClimateType) {
        this.climateType = climateType
        registerSilentPushReceiver()
        val config = SubscribeStateConfig(contextProvider)
        val climateStatusErrorHandler = object : ServiceErrorHandler<ClimateStatusState>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: ClimateStatusState?) {
                errors.logErrors(BriroRoTurnOffVM::class.java)
                // Only errors coming from the remote source are reported to analytics; the others
                // are only logged.
                errors.firstOrNull { it.type is DataSource2.Remote }?.let { logGetClimateStatusFailed() }
                // Before any status has arrived there is nothing to show, so the disclaimer is
                // filled from whatever partial data came with the error (empty text and false when
                // data is null) and a non-cancellable dialog is shown whose close dismisses the
                // screen.
                if (hasReceivedStatus) {
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                } else {
                    _stateEvent.value = DisclaimerEvent.SetDisclaimerData(data?.statusText.orEmpty(), data?.isActive.isTrue())
                    vin = data?.temperatureText
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorTitle = DialogTextModel(StringResourceIds.error_error),
                        errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
                        positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                        isCancellable = false,
                        closeCallback = {
                            _stateEvent.value = DisclaimerEvent.Dismiss
                        }
                    )
                }
                // Runs after either branch, so the overlay is hidden whichever error path was
                // taken.
                loadingScreenEvent.value = false
            }
        }

        launchSubscribeState(
                function = { climateStateDetailsUC() },
                config = config,
                errorHandler = climateStatusErrorHandler,
                onStateUpdate = { successState ->
                    _stateEvent.value = DisclaimerEvent.SetDisclaimerData(successState.statusText, successState.isActive)
                    vin = successState.temperatureText
                    successState.climateStatus?.let { climateStatus ->
                        if (climateStatus.status == ClimateStatus.Status.OFF) onClimateOff()
                        targetTemperature.set(climateStatus.targetTemperature?.value)
                        currentTemperature.set(climateStatus.currentTemperature?.value)
                        // Each single option drives two flags: the first is true only when the
                        // option is ON, the second whenever the option is reported at all, so OFF
                        // gives false/true and null gives false/false.
                        climateStatus.options.let { options ->
                            isConnected.set(options?.frontDefogger == ClimateStatus.OptionStatus.ON)
                            isAutoRefresh.set(options?.frontDefogger != null)

                            isDisclaimerVisible.set(options?.rearDefogger == ClimateStatus.OptionStatus.ON)
                            isError.set(options?.rearDefogger != null)

                            isClimateActive.set(options?.steeringHeater == ClimateStatus.OptionStatus.ON)
                            isSuccess.set(options?.steeringHeater != null)

                            // The four seat heaters are combined: loadingVisible is true if any is
                            // ON, isStartEngineEnabled if any is reported; for example [OFF, null,
                            // null, null] gives false and true.
                            val allOptions = listOf(options?.frontDriverSeatHeater,
                                    options?.frontPassengerSeatHeater,
                                    options?.rearDriverSeatHeater,
                                    options?.rearPassengerSeatHeater)
                            loadingVisible.set(allOptions.any { it == ClimateStatus.OptionStatus.ON })
                            isStartEngineEnabled.set(allOptions.filterNotNull().isNotEmpty())
                        }
                        // The timestamp text changes only when the current temperature carries a
                        // timestamp; otherwise the previous text stays.
                        climateStatus.currentTemperature?.timestamp?.let { timestamp.set(dateTimeManager.getShortDateTime(it)) }
                        // A missing duration falls back to 10 and a missing start to the start of
                        // today; the end time is start plus duration times
                        // AppDefaults.timeoutSeconds seconds, cut to whole seconds by toInt, so
                        // timerMs is the milliseconds left and turns negative once that end has
                        // passed.
                        val duration = climateStatus.duration ?: 10f
                        val dateTime = (climateStatus.startedAt ?: dateTimeManager.getNowAtStartOfDay()).plusSeconds((duration * AppDefaults.timeoutSeconds).toInt())
                        val timerMs = dateTime.millis - dateTimeManager.getCurrentMillis()
                        if (climateStatus.status != ClimateStatus.Status.OFF) startUpdateTimer(timerMs)
                        loadingScreenEvent.value = false
                        // Set only inside this block, so emissions without climateStatus leave the
                        // error handler on its first-load path.
                        hasReceivedStatus = true
                    }
                },
                onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * Listens for the climate remote-control actions plus the real-time REFRESH action, with no
     * category filter.
     */
    private fun registerSilentPushReceiver() {
        localEventsManager.register(silentPushReceiver,
                EventHandler.ReceiverFilter(
                        actions = NativeConstants.RemoteControlNotificationEvents.getClimateEventActions() +
                                NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction,
                        categories = listOf()
                ))
    }

    /**
     * Sent from the status error handler only when one of the errors came from the remote source.
     */
    private fun logGetClimateStatusFailed() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS)),
                baseErrorId = GetClimateStatusFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        )
    }

    /**
     * Sent by refreshErrorHandler when the refresh command fails.
     */
    private fun logRefreshClimateStatusFailed() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS)),
                baseErrorId = RefreshClimateStatusFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        )
    }

    /**
     * Called from onClimateOff, so it fires each time a status with OFF arrives.
     */
    private fun logStopClimateScreen() {
        logScreen(
                AnalyticsScreenData(screenName = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS_STOP)).screenPath,
                        properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName())))
        )
    }

    /**
     * Sent when the timeout timer finishes before any push result.
     */
    private fun logLocalTimeout() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS)),
                baseErrorId = LocalTimeout,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        )
    }

    private fun logPullToRefresh() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.PullToRefresh,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS)),
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        )
    }

    /**
     * IN_PROGRESS, compared case-insensitively, is not logged, so only other statuses reach
     * analytics.
     */
    private fun logSilentPush(status: String) {
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            logEventAction.value = AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.SilentPush,
                    analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.STATUS)),
                    properties = listOf(TrackingProperty.SilentPushStatusProperty(status),
                            TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
            )
        }
    }

    /**
     * When isClimateOn is set the event uses the STATUS_STOP screen and no action text; otherwise
     * it uses STATUS with the StopClimate button text.
     */
    private fun logClickCta() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(
                        if (isClimateOn.get()) BriroRoAnalyticsScreenType.STATUS_STOP else BriroRoAnalyticsScreenType.STATUS)),
                actionType = if (isClimateOn.get()) null else VehicleAnalyticsFlow.ButtonText.StopClimate.text,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        )
    }

    // Reports an error if no push result arrives before the timer ends
    private fun startTimeoutTimer() {
        // Cancelling first keeps a single timer when a refresh runs again before the previous
        // timeout ends.
        timeoutTimer?.cancel()
        // 150000 ms in total with 10000 ms ticks, so onFinish fires 150 seconds after start; the
        // ticks do nothing.
        timeoutTimer = object : Countdown(150000L, 10000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                logLocalTimeout()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.RESTART_TIMER)
            }
        }.also { it.start() }
    }

    /**
     * The dashboard loop timer stays cancelled while the command runs; refreshErrorHandler, the
     * timeout and an error push each restart it, while a COMPLETED push does not.
     */
    override fun onRefresh() {
        logPullToRefresh()
        dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.CANCEL_TIMER)
        isRefreshing.set(true)
        // On success only the timeout timer starts, because the command's outcome arrives later as
        // a REFRESH broadcast. Whatever the loading flag, the pull-to-refresh spinner is turned
        // off and the full overlay turned on; refreshErrorHandler, the timeout or an error push
        // hides it again.
        launchSubscribeState(
                function = { realTimeCommandUC() },
                config = SubscribeStateConfig(contextProvider = contextProvider),
                errorHandler = refreshErrorHandler,
                onStateUpdate = { startTimeoutTimer() },
                onStateLoading = { _, _ ->
                    isRefreshing.set(false)
                    loadingScreenEvent.value = true
                }
        )
    }

    /**
     * Only climate start and stop pushes count; a status in the interrupting list closes the
     * screen, and any other status is ignored.
     */
    @VisibleForTesting
    fun onRemoteCommandPush(status: PushStatus?, pushType: DashboardPushType?) {
        if (pushType == DashboardPushType.CLIMATE_START || pushType == DashboardPushType.CLIMATE_STOP) {
            if (status in PushStatus.interruptingStatusesList) {
                _stateEvent.value = DisclaimerEvent.Dismiss
            }
        }
    }

    /**
     * Handles REFRESH pushes: COMPLETED resets the status use case and stops the timeout without
     * hiding the overlay, the error statuses end the refresh the way the timeout does, and
     * IN_PROGRESS, POPUP_REQUIRED or null change nothing.
     */
    @VisibleForTesting
    fun handlePushStatus(status: PushStatus?) {
        when (status) {
            PushStatus.COMPLETED -> {
                climateStateDetailsUC.reset()
                timeoutTimer?.cancel()
            }
            PushStatus.ERROR, PushStatus.TERMINATED, PushStatus.TIMEOUT, PushStatus.INTERRUPTED -> {
                loadingScreenEvent.setValue(false)
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                timeoutTimer?.cancel()
                dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.RESTART_TIMER)
            }
            PushStatus.IN_PROGRESS, PushStatus.POPUP_REQUIRED, null -> {
            }
        }
    }

    /**
     * Stops the remaining-time countdown and sets isClimateOn, which logClickCta reads to pick the
     * STATUS_STOP screen.
     */
    @VisibleForTesting
    fun onClimateOff() {
        logStopClimateScreen()
        updateTimer?.cancel()
        isClimateOn.set(true)
    }

    /**
     * Publishes the full remaining time before the timer starts, then replaces any running timer
     * with a CountdownTimer that updates lastUpdatedMillis each second and dismisses the screen
     * when it ends.
     */
    @VisibleForTesting
    fun startUpdateTimer(timerMs: Long) {
        lastUpdatedMillis.set(timerMs)
        updateTimer?.cancel()
        updateTimer = CountdownTimer(timerMs, this).also { it.start() }
    }

    /**
     * Not called from onCleared, so the owner must call it to undo each registration made by
     * loadClimateStatus.
     */
    fun unregisterSilentPushReceiver() {
        localEventsManager.unregister(silentPushReceiver)
    }

    /**
     * Cancelling both timers keeps their callbacks from touching this view model after it is
     * cleared.
     */
    override fun onCleared() {
        updateTimer?.cancel()
        timeoutTimer?.cancel()
        super.onCleared()
    }

    /**
     * Inner class so it can read the view model's vin and call its push handlers.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let { action ->
                if (NativeConstants.RemoteControlNotificationEvents.getAllEventActions().contains(action)) {
                    val vin = intent?.getStringExtra("vin")
                    val status = intent?.getStringExtra("status")
                    val category = intent?.getStringExtra("category")
                    val type = intent?.getStringExtra("remoteCommandType")
                    // The local vin shadows the property, hence the qualified name; the return
                    // leaves onReceive because let is inline.
                    if (vin != this@BriroRoTurnOffVM.vin) return;
                    if (status != null && "RemoteCommand".equalsIgnoreCase(category)) {
                        logSilentPush(status)
                        onRemoteCommandPush(status = PushStatus.fromStatus(status), pushType = DashboardPushType.fromInput(type))
                    }
                } else if (action == NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction) {
                    val vin = intent?.getStringExtra("vin")
                    val status = intent?.getStringExtra("status")
                    if (vin != this@BriroRoTurnOffVM.vin) return;
                    logSilentPush(status.orEmpty())
                    handlePushStatus(status = PushStatus.fromStatus(status))
                }
            }
        }
    }
}
