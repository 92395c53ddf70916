/*
 * Drives the remote-control dashboard card from a single VehicleUseCase status stream, on top of
 * the shared ADashboardRemoteCommonVM. startMainUseCase subscribes to useCase.invoke(). Each
 * emitted VehicleStatus, and any status delivered alongside errors to errorHandler, is copied into
 * the inherited hood, alarm, window and advanced-control observables, and the control list is then
 * published. Retry, close and onDismiss2 all call useCase.refreshEngine() to request new status.
 * The card's button, message, list and timestamp bindings come from private ObservableFieldKt
 * holders declared later in this class.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.result.DataAdapter
import app.usecase.vehicle.VehicleStatus
import app.usecase.vehicle.VehicleUseCase
import app.usecase4.FlowUseCase
import app.errorlog.logErrors
import analytics.AnalyticsEventData
import dashboard.advancedcontrols.AdvancedControlsListItem
import dashboard.usecase.RemoteLoopTimerUseCase
import events.EventHandler
import alvira.ClimateControlUseCase
import alvira.RemoteCommandSender
import alvira.RemoteCommandVehicleStateUseCase
import alvira.VehicleStatusStreamUseCase
import stub.Stub
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OALargeRemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class DashboardRemoteEmptyVM(
    contextProvider: CoroutineDispatchers,
    sendRemoteCommandUC: RemoteCommandSender,
    sendRemoteClimateControlUC: ClimateControlUseCase,
    getRemoteCommandCacheUC: VehicleStatusStreamUseCase,
    updateRemoteCommandCacheUC: RemoteCommandVehicleStateUseCase,
    localEventsManager: EventHandler,
    lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState,
    dashboardRemoteLoopTimerHelperUC: RemoteLoopTimerUseCase,
    private val useCase: VehicleUseCase,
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
    /**
     * Returns a fixed false, so this view model always reports that it cannot send a remote
     * command.
     */
    override fun canSend(): Boolean = false
    override fun setCanShowEvreZa(vehicleVin: String, canShow: Boolean) {
        Stub.run()
    }

    override fun onClimateStateChanged(climateState: RemoteCommandVehicleStateDetails.ClimateState?) {
        Stub.run()
    }

    override fun onRefresh() {
        Stub.run()
    }

    /**
     * Sets stateEvents to Dismissed before refreshEngine, so observers clear the shown action
     * before new status is requested; onClose and onDismiss2 leave this step out.
     */
    override fun onRetryClick() {
        stateEvents.value = RemoteDashboardVM.UiAction.Dismissed
        useCase.refreshEngine()
    }

    /**
     * Cancel and close only request fresh status; unlike retry, they leave stateEvents as it is.
     */
    override fun onDismiss2() {
        useCase.refreshEngine()
    }

    override fun onPushReceived(commandType: DashboardPushType?) {
        Stub.run()
    }

    fun onCommandResultWithButton(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean,
        buttonState: OABaseRemoteActionButton.State
    ) {
        Stub.run()
    }

    override fun onPrimaryClick() {
        Stub.run()
    }

    override fun resetErrorState(localStatus: RemoteCommandVehicleStateDetails?) {
        Stub.run()
    }

    /**
     * Handles failures from the useCase stream. It logs an ErrorMessage analytics event for the
     * remote-control route and logs the errors. If a VehicleStatus came with the errors, it
     * applies that status the same way the success path in startMainUseCase does.
     */
    private val errorHandler = object :
        ServiceErrorHandler<VehicleStatus>(serviceCallback) {
        override fun onError(
            errors: List<Resource.Error<*>>,
            state: VehicleStatus?
        ) {
            analyticsLogger?.logEvent(
                AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.ErrorMessage,
                    analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.RemoteControlRoute)
                )
            )
            logErrors(errors, javaClass)
            // state is null when the failure carried no data; in that case only the logging above
            // and the climate reset below run.
            state?.also {
                isDisclaimerVisible.set(false)
                hoodOpenState.set(it.isHoodOpen)
                alarmState.set(it.isAlarmOn)
                windowOpenState.set(it.isWindowOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, it.isChargingOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, it.isTrunkOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, it.isFlashing)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, it.isEngineOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, it.isDoorOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, it.isHornOn)
                publishAdvancedControls(advancedControlsItems)
                onVinSelected(it.statusText)
            }
            // isRefreshing is raised only when the cached remote state for vin has no command in
            // progress.
            if (!getRemoteState(vin).isAnyStateInProgress()) {
                isRefreshing.set(true)
            }
            // Reads the cached state again, then forces climateState to NOT_RUNNING and
            // isClimateRunning to false before saving. After any stream error the stored state
            // therefore never shows climate as running, even if RUNNING was saved before the
            // failure.
            val newLocalStatus = getRemoteState(vin)
            newLocalStatus.climateState = RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING
            newLocalStatus.isClimateRunning = false
            saveVehicleState(newLocalStatus)
        }
    }

    /**
     * Subscribes to useCase.invoke() on the shared coroutineDispatchers. Errors go to
     * errorHandler, each success value updates the card bindings, and the last lambda receives
     * loading show/hide changes together with the current state.
     */
    override fun startMainUseCase() {
        launchSubscribeState(
            { useCase.invoke() },
            SubscribeStateConfig(coroutineDispatchers),
            errorHandler,
            { state ->
                isDisclaimerVisible.set(false)
                // This is the same sequence of field updates as in errorHandler, so a control
                // added to or remapped in one list must also be changed in the other.
                hoodOpenState.set(state.isHoodOpen)
                alarmState.set(state.isAlarmOn)
                windowOpenState.set(state.isWindowOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS, state.isChargingOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.HORN, state.isTrunkOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK, state.isFlashing)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK, state.isEngineOn)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.BUZZER, state.isDoorOpen)
                setControlVisible(AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS, state.isHornOn)
                // publishAdvancedControls runs after all six setControlVisible calls, so the list
                // is pushed once with every visibility flag already applied.
                publishAdvancedControls(advancedControlsItems)
                onVinSelected(state.statusText)
                if (!getRemoteState(vin).isAnyStateInProgress()) {
                    isRefreshing.set(true)
                }
            },
            { show, state ->
                if (state.isHazardOn) isLoading.set(show)
            }
        )
    }

    /**
     * These overrides use get() rather than initializers, so each access returns the private
     * holder declared further down the class.
     */
    override val actionButtonConfig: OALargeRemoteActionButton.CountdownListener get() = actionButtonListener

    override val messageText: ObservableFieldKt<BindingTextSource> get() = textSource

    override val advancedControlsItems: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>
        get() = messageEvent

    override val timestamp: ObservableFieldKt<Long>
        get() = countdownSeconds

    /**
     * Backs timestamp and starts at 0; no other code in this class writes to it.
     */
    private val countdownSeconds = ObservableFieldKt(0L)
    override val primaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() = buttonState

    fun onCommandCleared() {
        Stub.run()
    }

    private var loopTimerExpired = false

    fun isLoopTimerExpired(): Boolean {
        return loopTimerExpired
    }

    private val actionButtonListener: OALargeRemoteActionButton.CountdownListener =
        object : OALargeRemoteActionButton.CountdownListener {
            override fun onStart() {
                Stub.run()
            }

            override fun onFinish() {
                Stub.run()
            }
        }

    /**
     * Backs isDisclaimerVisible. Both the success path and errorHandler set it to false once a
     * status arrives.
     */
    private val disclaimerVisible = ObservableFieldKt(false)
    override val isDisclaimerVisible: ObservableFieldKt<Boolean> get() = disclaimerVisible

    override fun onClose() {
        useCase.refreshEngine()
    }

    override fun onCommandResult(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean
    ) {
        Stub.run()
    }

    /**
     * Starts at DEFAULT and is exposed through primaryButtonState.
     */
    private val buttonState = ObservableFieldKt<OABaseRemoteActionButton.State>(OABaseRemoteActionButton.State.DEFAULT)

    /**
     * textSource backs messageText and starts as an empty BindingTextSource. messageEvent backs
     * advancedControlsItems and is created without an initial value.
     */
    private val textSource = ObservableFieldKt<BindingTextSource>(BindingTextSource())
    private val messageEvent = ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>()

    override fun showProgress(
        message: String?,
        commandType: DashboardPushType,
        localStatus: RemoteCommandVehicleStateDetails?,
        canTouchUI: Boolean
    ) {
        Stub.run()
    }
}
