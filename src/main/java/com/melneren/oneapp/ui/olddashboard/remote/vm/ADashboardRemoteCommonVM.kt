package com.melneren.oneapp.ui.olddashboard.remote.vm

import androidx.databinding.ObservableBoolean
import alvira.ClimateControlUseCase
import alvira.RemoteCommandSender
import alvira.RemoteCommandVehicleStateUseCase
import alvira.VehicleStatusStreamUseCase
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.usecase4.FlowUseCase
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import dashboard.advancedcontrols.AdvancedControlsListItem
import dashboard.usecase.RemoteLoopTimerUseCase
import events.EventHandler
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAExpandableListButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime

/**
 * Abstract base of the remote control card's view models (empty, basic and full climate). The
 * wrapper view model holds one of each and forwards the card's bindings and clicks to the one that
 * matches the vehicle's climate type.
 */
abstract class ADashboardRemoteCommonVM(
    private val updateRemoteCommandCacheUC: RemoteCommandVehicleStateUseCase,
    private val getRemoteCommandCacheUC: VehicleStatusStreamUseCase,
    private val sendRemoteCommandUC: RemoteCommandSender,
    private val sendRemoteClimateControlUC: ClimateControlUseCase,
    contextProvider: CoroutineDispatchers,
    private val dashboardRemoteLoopTimerHelperUC: RemoteLoopTimerUseCase,
    private val appRatingUC: FlowUseCase,
    protected val dateTimeManager: DateFormatter,
    localEventsManager: EventHandler,
    lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState
) : ADashboardDKRemoteCommonVM(lockUnlockUC, dkStateUC, localEventsManager, contextProvider), RemoteDashboardVM {

    /***************************************** VARS **********************************************************/
    protected val coroutineDispatchers = contextProvider

    val stateEvents = SingleLiveEvent<RemoteDashboardVM.UiAction>()

    /**
     * The selected vehicle's VIN; null until the wrapper passes one through refreshSelectedVin.
     */
    protected var vin: String? = null

    /**
     * End of the running climate session, if one is known.
     */
    protected var lastRefreshTime: DateTime? = null

    private var analyticsTracker: RemoteErrorsContract.AnalyticsTracker? = null
    protected val analyticsLogger: RemoteErrorsContract.AnalyticsTracker?
        get() = analyticsTracker

    private var vehicleTimers: RemoteErrorsContract.VehicleTimers? = null
    protected val pushTimeoutHandler: RemoteErrorsContract.VehicleTimers?
        get() = vehicleTimers

    // Remote command state per VIN, as last saved through saveVehicleState.
    private val remoteStates = HashMap<String, RemoteCommandVehicleStateDetails>()

    override val isLoading = ObservableBoolean(false)
    override val isRefreshing = ObservableBoolean(false)
    override val isLoadingVisible = ObservableFieldKt(false)
    override val isSpinnerVisible = ObservableFieldKt(false)
    override val isErrorVisible = ObservableFieldKt(false)
    override val isDisclaimerVisible = ObservableFieldKt(false)
    override val isConfirmVisible = ObservableFieldKt(false)
    override val isActionEnabled = ObservableFieldKt(false)
    override val headerText = ObservableFieldKt(BindingTextSource())
    override val footerText = ObservableFieldKt(BindingTextSource())
    override val subtitleText = ObservableFieldKt(BindingTextSource())
    override val expandableState = ObservableFieldKt<OAExpandableListButton.ExpandListener>()
    override val secondaryButtonState = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val tertiaryButtonState = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val auxButtonState = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)

    override val isVehicleSelected: Boolean
        get() = !vin.isNullOrEmpty()

    override val isRemoteReady: Boolean
        get() = isVehicleSelected && canSend()

    override val hasStoredErrors: Boolean
        get() = getRemoteState(vin).climateState == RemoteCommandVehicleStateDetails.ClimateState.ERROR

    override val isCheckboxChecked: Boolean = false

    // Command availability read from the vehicle state: climate, hazard lights, door lock/unlock (the card's
    // climate, hazard and lock/unlock buttons show by them), climate on.
    val hoodOpenState: ObservableFieldKt<Boolean> get() = isDisclaimerVisible
    val windowOpenState: ObservableFieldKt<Boolean> get() = isActionEnabled
    val alarmState: ObservableFieldKt<Boolean> get() = isConfirmVisible
    val climateOnState = ObservableFieldKt(false)
    protected val lockedState = ObservableFieldKt(false)

    // Visibility of each advanced control, in the order the vehicle state reported them.
    private val advancedControlVisibility = LinkedHashMap<AdvancedControlsItem.AdvancedControlsButtonType, Boolean>()

    /***************************************** FUNCS ABSTRACT *****************************************************/
    abstract fun startMainUseCase()

    abstract fun onDismiss2()

    abstract fun setCanShowEvreZa(vehicleVin: String, canShow: Boolean)

    abstract fun onClimateStateChanged(climateState: RemoteCommandVehicleStateDetails.ClimateState?)

    abstract fun onPushReceived(commandType: DashboardPushType?)

    abstract fun showProgress(
        message: String?,
        commandType: DashboardPushType,
        localStatus: RemoteCommandVehicleStateDetails?,
        canTouchUI: Boolean
    )

    abstract fun onCommandResult(
        vin: String,
        success: Boolean,
        remoteState: RemoteCommandVehicleStateDetails,
        canTouchUI: Boolean
    )

    /***************************************** FUNCS OPEN *****************************************************/
    /**
     * A category change for the selected vehicle (e.g. a scheduled climate start) reloads its
     * status.
     */
    open fun onCategoryChanged(vin: String?, category: String?) {
        if (vin != null && vin == this.vin) startMainUseCase()
    }

    open fun logErrorEvent() = Unit

    open fun resetErrorState(localStatus: RemoteCommandVehicleStateDetails?) = Unit

    open fun onClimateLongClick(): Boolean = false

    override fun onPrimaryClick() = Unit

    override fun onSecondaryClick() = Unit

    /***************************************** OVERRIDE FUNCS *****************************************************/
    /**
     * The digital key command is keyed by the selected vehicle's VIN.
     */
    override fun getCommandKey(): String = vin.orEmpty()

    /**
     * Marks a request of the remote card (lock, unlock, hazard lights or an advanced control) as in
     * progress for the selected vehicle; climate start and stop go their own way. Hazard lights on
     * and off each end the other.
     */
    override fun sendRemoteRequest(type: RemoteCommandRequestType) {
        val remoteState = getRemoteState(vin)
        val inProgress = RemoteCommandVehicleStateDetails.State.IN_PROGRESS
        when (type) {
            RemoteCommandRequestType.LOCK_REQUEST -> remoteState.remoteLockState = inProgress
            RemoteCommandRequestType.UNLOCK_REQUEST -> remoteState.remoteUnlockState = inProgress
            RemoteCommandRequestType.HAZARD_LIGHTS_ON_REQUEST -> {
                remoteState.hazardOnState = inProgress
                remoteState.hazardOffState = RemoteCommandVehicleStateDetails.State.NOT_STARTED
            }
            RemoteCommandRequestType.HAZARD_LIGHTS_OFF_REQUEST -> {
                remoteState.hazardOffState = inProgress
                remoteState.hazardOnState = RemoteCommandVehicleStateDetails.State.NOT_STARTED
            }
            RemoteCommandRequestType.HORNS_REQUEST -> remoteState.hornsState = inProgress
            RemoteCommandRequestType.LIGHTS_ONLY_REQUEST -> remoteState.lightsOnlyState = inProgress
            RemoteCommandRequestType.BUZZER_WARNING_REQUEST -> remoteState.buzzerState = inProgress
            RemoteCommandRequestType.TRUNK_LOCK_REQUEST -> remoteState.trunkLockState = inProgress
            RemoteCommandRequestType.TRUNK_UNLOCK_REQUEST -> remoteState.trunkUnlockState = inProgress
            RemoteCommandRequestType.POWER_WINDOWS -> remoteState.powerWindowsState = inProgress
            else -> return
        }
        remoteState.requestStatus = type
        saveVehicleState(remoteState)
    }

    /**
     * Sends a request of the remote card as its remote command (for lock and unlock, the fallback
     * when the digital key could not carry it out).
     */
    override fun dispatchRequest(type: RemoteCommandRequestType) {
        val command = when (type) {
            RemoteCommandRequestType.LOCK_REQUEST -> RemoteCommand.DOOR_LOCK_17P
            RemoteCommandRequestType.UNLOCK_REQUEST -> RemoteCommand.DOOR_UNLOCK_17P
            RemoteCommandRequestType.HAZARD_LIGHTS_ON_REQUEST -> RemoteCommand.HAZARD_ON_17P
            RemoteCommandRequestType.HAZARD_LIGHTS_OFF_REQUEST -> RemoteCommand.HAZARD_OFF_17P
            RemoteCommandRequestType.HORNS_REQUEST -> RemoteCommand.SOUND_HORN
            RemoteCommandRequestType.LIGHTS_ONLY_REQUEST -> RemoteCommand.HEAD_LIGHTS
            RemoteCommandRequestType.BUZZER_WARNING_REQUEST -> RemoteCommand.BUZZER_WARNING
            RemoteCommandRequestType.TRUNK_LOCK_REQUEST -> RemoteCommand.TRUNK_LOCK
            RemoteCommandRequestType.TRUNK_UNLOCK_REQUEST -> RemoteCommand.TRUNK_UNLOCK
            RemoteCommandRequestType.POWER_WINDOWS -> RemoteCommand.POWER_WINDOWS
            else -> return
        }
        launchSubscribeState(
            { sendRemoteCommandUC.sendCommand(command) },
            SubscribeStateConfig(coroutineDispatchers),
            logOnlyErrorHandler()
        )
    }

    /***************************************** FUNCS PUBLIC *****************************************************/
    /**
     * Starts (true) or stops (false) the climate of the selected vehicle; once the command is taken, the card reads
     * the climate status again.
     */
    fun sendRemoteCommand(start: Boolean) {
        launchSubscribeState(
            { sendRemoteClimateControlUC.sendClimateControl(if (start) RemoteClimateControl.ENGINE_START else RemoteClimateControl.ENGINE_STOP) },
            SubscribeStateConfig(coroutineDispatchers),
            logOnlyErrorHandler(),
            { onDismiss2() }
        )
    }

    /**
     * Sends a request that has no digital key path (the hazard lights and the advanced controls) as
     * lock and unlock send theirs once the key could not: marked in progress, then as its remote
     * command.
     */
    fun sendRequest(type: RemoteCommandRequestType) {
        sendRemoteRequest(type)
        dispatchRequest(type)
    }

    /**
     * The hazard lights go off when the card last sent them on for the selected vehicle, else on.
     */
    fun onHazardLongClick() = sendRequest(
        if (getRemoteState(vin).hazardOnState == RemoteCommandVehicleStateDetails.State.IN_PROGRESS) {
            RemoteCommandRequestType.HAZARD_LIGHTS_OFF_REQUEST
        } else {
            RemoteCommandRequestType.HAZARD_LIGHTS_ON_REQUEST
        }
    )

    fun setAdapter(adapter: DataAdapter<AdvancedControlsListItem>) {
        advancedControlsItems.set(adapter)
    }

    fun setPushTimeoutHandler(handler: RemoteErrorsContract.VehicleTimers) {
        vehicleTimers = handler
    }

    fun setAnalyticsLogger(logger: RemoteErrorsContract.AnalyticsTracker) {
        analyticsTracker = logger
    }

    fun refreshData() {
        startMainUseCase()
    }

    /**
     * Selects [selectedVin] and clears an error left in its stored state.
     */
    fun refreshSelectedVin(selectedVin: String?) {
        vin = selectedVin
        val remoteState = getRemoteState(selectedVin)
        resetErrorState(remoteState)
        saveVehicleState(remoteState)
        onClimateStateChanged(remoteState.climateState)
    }

    /**
     * Applies a remote command push to the stored state of [vin]. The UI is touched only for the
     * selected vehicle.
     */
    fun handlePush(
        vin: String?,
        status: String,
        message: String?,
        autoFixPopupId: Int,
        commandType: DashboardPushType?
    ) {
        if (vin == null) return
        val canTouchUI = vin == this.vin
        val remoteState = getRemoteState(vin)
        remoteState.lastPushMessage = message
        remoteState.autofixPopupId = autoFixPopupId
        if (status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            onPushReceived(commandType)
            if (commandType != null) {
                showProgress(message, commandType, remoteState, canTouchUI)
            }
        } else {
            pushTimeoutHandler?.clearTimer(vin)
            val success = status.equalsIgnoreCase(PushStatus.COMPLETED.status)
            if (!success) logErrorEvent()
            // An advanced control's command ends as the push tells; its button shows it.
            val result = if (success) RemoteCommandVehicleStateDetails.State.COMPLETED else RemoteCommandVehicleStateDetails.State.ERROR
            when (commandType) {
                DashboardPushType.SOUND_HORN -> remoteState.hornsState = result
                DashboardPushType.HEADLIGHT_ON -> remoteState.lightsOnlyState = result
                DashboardPushType.BUZZER_WARNING -> remoteState.buzzerState = result
                DashboardPushType.POWER_WINDOW_CLOSE -> remoteState.powerWindowsState = result
                DashboardPushType.TRUNK_LOCK -> remoteState.trunkLockState = result
                DashboardPushType.TRUNK_UNLOCK -> remoteState.trunkUnlockState = result
                else -> Unit
            }
            onCommandResult(vin, success, remoteState, canTouchUI)
        }
        saveVehicleState(remoteState)
        if (canTouchUI) onClimateStateChanged(remoteState.climateState)
    }

    /***************************************** FUNCS PROTECTED *****************************************************/
    protected fun setControlVisible(type: AdvancedControlsItem.AdvancedControlsButtonType, visible: Boolean) {
        advancedControlVisibility[type] = visible
    }

    /**
     * Hands the visible advanced controls, each with its icon, label and the state kept for its
     * command on the selected vehicle (in progress shows loading), to the card's adapter, if one is
     * set.
     */
    protected fun publishAdvancedControls(items: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>) {
        val remoteState = getRemoteState(vin)
        items.get()?.setList(advancedControlVisibility.filterValues { it }.keys.map { type ->
            val (icon, label, state) = when (type) {
                AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS ->
                    Triple(DrawableIds.oa_ic_lights, StringResourceIds.remotecontrol_button_headlamps, remoteState.lightsOnlyState)
                AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS ->
                    Triple(DrawableIds.oa_ic_power_windows, StringResourceIds.remotecontrol_button_power_window, remoteState.powerWindowsState)
                AdvancedControlsItem.AdvancedControlsButtonType.HORN ->
                    Triple(DrawableIds.oa_ic_horn, StringResourceIds.remotecontrol_button_horn, remoteState.hornsState)
                AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK ->
                    Triple(DrawableIds.oa_ic_boot_lock, StringResourceIds.remotecontrol_button_trunk_lock, remoteState.trunkLockState)
                AdvancedControlsItem.AdvancedControlsButtonType.BUZZER ->
                    Triple(DrawableIds.oa_ic_buzzer, StringResourceIds.remotecontrol_button_buzzer, remoteState.buzzerState)
                AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK ->
                    Triple(DrawableIds.oa_ic_boot_unlock, StringResourceIds.remotecontrol_button_trunk_unlock, remoteState.trunkUnlockState)
            }
            val buttonState = when (state) {
                RemoteCommandVehicleStateDetails.State.IN_PROGRESS -> OABaseRemoteActionButton.State.LOADING
                RemoteCommandVehicleStateDetails.State.COMPLETED -> OABaseRemoteActionButton.State.COMPLETED
                RemoteCommandVehicleStateDetails.State.ERROR -> OABaseRemoteActionButton.State.ERROR
                else -> OABaseRemoteActionButton.State.DEFAULT
            }
            AdvancedControlsListItem(
                AdvancedControlsItem.Button(true, type, true, icon, BindingTextSource(label), buttonState)
            )
        })
    }

    /**
     * The status stream names the selected vehicle's VIN; an empty one keeps the current selection.
     */
    protected fun onVinSelected(selectedVin: String) {
        if (selectedVin.isNotEmpty()) vin = selectedVin
    }

    protected fun getRemoteState(vin: String?): RemoteCommandVehicleStateDetails =
        remoteStates.getOrPut(vin.orEmpty()) { RemoteCommandVehicleStateDetails(vin.orEmpty()) }

    protected fun saveVehicleState(remoteState: RemoteCommandVehicleStateDetails) {
        remoteStates[remoteState.vin] = remoteState
        updateRemoteCommandCacheUC.updateVehicleState(remoteState)
        publishAdvancedControls(advancedControlsItems)
    }

    protected fun startLoopTimer() {
        dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.RESTART_TIMER)
    }

    protected fun cancelLoopTimer() {
        dashboardRemoteLoopTimerHelperUC.setState(RemoteLoopTimerState.CANCEL_TIMER)
    }
}
