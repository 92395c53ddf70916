/*
 * Drives a battery-status screen that can start charging, stop public charging and refresh vehicle
 * status, and waits for a matching silent push before reloading. initFromFragment stores the
 * adapter and wires row clicks, the pending-command stream and the toast stream. It then checks
 * the contract state before the subclass's onRefreshData runs. A charge-now or refresh request
 * registers SilentPushReceiver and starts a countdown. A terminal push status for this vin, or the
 * countdown running out, unregisters the receiver and either calls onRefresh or raises a generic
 * error. Rows are rebuilt through BrileLixItemBuilder into the adapter held in adapterState, which
 * errors() returns, and analytics events are posted to logEventAction.
 */
package oneapp.app.ui.brilelix.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope

import com.melneren.oneapp.base.vm.UIViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.poi2.UnlockStationStatus
import app.resources3.StringResourceIds
import app.screen.LocalTimeout
import app.strings.StringResolver
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.units.UnitFormatter
import app.usecase5.FallbackUseCase
import app.usecase5.SettingsUseCase
import app.usecases.ChargingSessionResult
import app.usecases.ChargingStateUseCase
import app.usecases.VehicleListUseCase
import app.result.DataAdapter
import app.rowlist.RowItem
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioEventUseCase
import charging.ChargingFlagUseCase
import charging.ChargingStationStreamUseCase
import events.EventHandler
import brilelix.BrileLixItemWrapper
import tormevik.TormeVik
import timer.Countdown
import app.analytics2.TrackingProperty

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

import oneapp.app.ui.brilelix.ui.base.adapter.ItemFactory
import oneapp.app.ui.brilelix.ui.base.adapter.helper.BrileLixItemBuilder

abstract class BrileLixBaseVM(
    val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    val evChargeNowUC: ChargingStateUseCase,
    private val localEventsManager: EventHandler,
    private val dateTimeManager: DateFormatter,
    private val refreshEvRealtimeStatusUC: VehicleListUseCase,
    private val getStopPublicChargingUC: ChargingStationStreamUseCase,
    private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    private val removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    private val getContractStateUC: FallbackUseCase
) : UIViewModel(), BrileLixActions {

    companion object {
        /**
         * Privorio commands this screen reacts to; used both to select the pending-command stream
         * and to filter pending commands in hasCommandForSerial.
         */
        val supportedCommands: List<PrivorioCommand> = listOf(
                PrivorioCommand.EnableTormeVik,
                PrivorioCommand.DisableTormeVik,
                PrivorioCommand.UpdateTormeVik
        )
    }

    /**
     * Each job is kept so that a repeat call of observePushEvents or observeToastMessage cancels
     * the earlier collection before launching another, leaving at most one collector per stream.
     */
    private var observePushJob: Job? = null
    private var toastJob: Job? = null
    /**
     * One countdown is shared by the charge-now and refresh waits. It is replaced on each start
     * and cancelled by a terminal push status or onCleared.
     */
    private var timeoutTimer: Countdown? = null
    /**
     * Starts at null and is read through filterNotNull, so only toasts set by updateChargingToast
     * are forwarded to defaultToastEvent.
     */
    private val toastState = MutableStateFlow<OAToast?>(null)
    /**
     * Created on first use from the resolver and formatters; only updateBatteryStatus reads it.
     */
    private val adapterHelper: BrileLixItemBuilder by lazy { BrileLixItemBuilder(stringProvider, dateTimeManager, valuesBasedOnUnitTypeManager) }
    val uiEvent = SingleLiveEvent<BrileLixActions.Event2>()
    private val loadingState = ObservableFieldKt(false)
    /**
     * Holds the adapter passed to initFromFragment and is what errors() returns, so every
     * errors().get() in this class reads it and yields null until initFromFragment has run.
     */
    private val adapterState = ObservableFieldKt<DataAdapter<BrileLixItemWrapper>>()
    /**
     * One receiver instance serves both the charge-now and refresh waits, so a single unregister
     * ends whichever wait is active.
     */
    private val silentPushReceiver = SilentPushReceiver()
    /**
     * Compared ignoring case with the vin extra of each silent push; pushes whose vin does not
     * match are dropped without effect.
     */
    protected var vin: String = String.empty
    /**
     * Read by updateBatteryStatus when building rows. checkContractState sets it and falls back to
     * false on error or when no settings come back.
     */
    var contractActive: Boolean = false

    abstract val screenType: BatteryStatusAnalyticsScreenType

    /**
     * Snapshot of vehicle, schedule and charging-request state that updateBatteryStatus hands to
     * BrileLixItemBuilder together with contractActive.
     */
    data class BatteryStatusModel(
            val status: EvPhevStatus,
            val showSchedule: Boolean,
            val showNextCharge: Boolean,
            val showChargeTime: Boolean,
            val publicWelviVia: Boolean,
            val chargingRequestStatus: UnlockStationStatus?,
            val tormeVikStatusModel: TormeVikStatus
    )

    /**
     * Like the other log helpers here, posts one AnalyticsEventData to logEventAction under the
     * battery-status route for the subclass's screenType.
     */
    private fun logChargeNowClick() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                screen = screenType
                        )
                ),
                actionType = VehicleAnalyticsFlow.ButtonText.ChargeNow.text
        )
    }

    /**
     * Sent only from the countdown's onFinish, with LocalTimeout as the error id.
     */
    private fun logErrorMessage() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                screen = screenType
                        )
                ),
                baseErrorId = LocalTimeout
        )
    }

    private fun logPullToRefresh() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.PullToRefresh,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                screen = screenType
                        )
                )
        )
    }

    private fun logSilentPush(status: String) {
        // In-progress statuses, matched ignoring case, produce no SilentPush event; any other
        // status string is logged with its value as a property.
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            logEventAction.value = AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.SilentPush,
                    analyticsScreen = AnalyticsScreen.VehicleScreen(
                            path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                    screen = screenType
                            )
                    ),
                    properties = listOf(TrackingProperty.SilentPushStatusProperty(status))
            )
        }
    }

    private fun logStopChargingClick() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                screen = screenType
                        )
                ),
                actionType = VehicleAnalyticsFlow.ButtonText.StopCharging.text
        )
    }

    // region private functions
    private fun startTimeoutTimer() {
        // Cancelling first keeps a single live countdown when a second request starts before the
        // previous wait has ended.
        timeoutTimer?.cancel()
        // Gives up waiting for the silent push after 150 s
        timeoutTimer = object : Countdown(150000L, 10000L) {
            // On expiry the wait is abandoned: the receiver is removed, the error is logged,
            // loading is cleared and a generic error is raised.
            override fun onFinish() {
                unregisterSilentPush()
                logErrorMessage()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        timeoutTimer?.start()
    }

    private fun unregisterSilentPush() {
        localEventsManager.unregister(silentPushReceiver)
    }

    private fun cancelTimeoutTimer() {
        timeoutTimer?.cancel()
    }

    /**
     * Both steps run before super, so no push or countdown callback reaches a cleared view model.
     */
    override fun onCleared() {
        unregisterSilentPush()
        cancelTimeoutTimer()
        super.onCleared()
    }

    /**
     * PushEventCollector calls this after handling each outcome. The event goes to the removal use
     * case on contextProvider dispatchers, and any failure is only logged.
     */
    internal fun consumeRemoteEvent(remoteCommandEvent: Privorio.CommandResponse) {
        launchSubscribeState(
                function = { this.removePendingPrivorioRemoteCommandUC.handleEvent(remoteCommandEvent) },
                errorHandler = logOnlyErrorHandler(),
                config = SubscribeStateConfig(contextProvider)
        )
    }

    private fun showServiceErrorToast(errors: List<Resource.Error<*>>) {
        // Takes the first OneAppNetworkError that carries a response code. Other throwables are
        // ignored, and errorCode is null when no error has a code.
        val errorItem = errors
                .map { it.throwable }
                .filterIsInstance<OneAppNetworkError>()
                .firstOrNull { it.errorResponse?.code != null }
        val errorCode = errorItem?.errorResponse?.code
        // Only GE0009, PC9998 and GENERIC each map to an error toast; any other state from the
        // code shows nothing.
        when (ErrorState.fromCode(errorCode)) {
            ErrorState.GE0009 -> {
                defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.chargemanagement_public_charging_error_ge0009_description))
            }

            ErrorState.PC9998 -> {
                defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.chargemanagement_stop_charging_error))
            }

            ErrorState.GENERIC -> {
                defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred))
            }

            else -> Unit
        }
    }

    private fun subscribeToChargeNowPush() {
        // Listens for both the Privorio and EV charge-now actions. The countdown starts right
        // after registering, so a push for this vin that arrives before it expires ends the wait
        // through handlePushStatus.
        localEventsManager.register(
                silentPushReceiver,
                EventHandler.ReceiverFilter(
                        listOf(
                                NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow.eventAction,
                                NativeConstants.ActionEvents.EvEvents.ChargeNow.eventAction
                        ),
                        emptyList()
                )
        ).also {
            startTimeoutTimer()
        }
    }

    private fun subscribeToRefreshPush() {
        // Same pattern as the charge-now wait, but for the realtime REFRESH action only.
        localEventsManager.register(
                silentPushReceiver,
                EventHandler.ReceiverFilter(
                        listOf(NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction),
                        emptyList()
                )
        ).also {
            startTimeoutTimer()
        }
    }

    private fun observePushEvents() {
        observePushJob?.cancel()
        // The stream is narrowed to supportedCommands. Each emitted result goes to
        // PushEventCollector, which may turn loading on, call onRemoteCommandStarted or show a
        // timeout toast.
        observePushJob = viewModelScope.launch {
            observePendingPrivorioRemoteCommandEventsUC.sendCommands(supportedCommands)
                    .collect(PushEventCollector(this@BrileLixBaseVM))
        }
    }

    private fun observeToastMessage() {
        toastJob?.cancel()
        toastJob = toastState.filterNotNull()
                .onEach { defaultToastEvent.value = it }
                .launchIn(viewModelScope)
    }

    // endregion

    // region public and protected functions
    open fun onAdapterItemClick(adapterItem: RowItem<BrileLixItemWrapper>) {
        val item = adapterItem.item?.item
        // Within a row type, the tag decides which action a tap triggers.
        when (item) {
            is ItemFactory.ListItem -> {
                // The three tags are checked one after another. Each matching tag emits its own
                // Event2, and an unknown tag emits nothing.
                if (adapterItem.tag == "schedule") uiEvent.value = BrileLixActions.Event2.ResetClick
                if (adapterItem.tag == "nextCharging") {
                    uiEvent.value = BrileLixActions.Event2.NextChargingClicked(item.event)
                }
                if (adapterItem.tag == "chargingTime") {
                    uiEvent.value = BrileLixActions.Event2.ChargingTimeClicked(item.time)
                }

            }

            is ItemFactory.BatteryItem -> when (adapterItem.tag) {
                "button" -> onChargeNowClicked()
                "miniButton" -> onStopChargingClicked()
            }

            is ItemFactory.TormeVikItem -> {
                // Only Data rows carry a TormeVik and a disclaimer to open. Loading, empty or
                // unavailable rows emit no event, yet the tap is still logged below.
                if (item.tormeVikStatusModel is TormeVikStatus.Data) {
                    uiEvent.value = BrileLixActions.Event2.TormeVikClicked(
                            disableSchedulesDisclaimerType = item.tormeVikStatusModel.disableSchedulesDisclaimerType,
                            tormeVik = item.tormeVikStatusModel.value
                    )
                }
                logTormeVikClick()
            }

            else -> Unit
        }
    }

    fun logTormeVikClick() {
        logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickButton,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                                screen = screenType
                        )
                ),
                assetType = VehicleAnalyticsFlow.AssetType.BatteryStatus.type,
                actionType = ActionType.TormeVik.id
        )
    }

    @VisibleForTesting
    fun onStopChargingClicked() {
        logStopChargingClick()
        val config = SubscribeStateConfig(contextProvider)
        // The generic type argument only types the state passed to onError; this handler ignores
        // that state.
        val errorHandler = object : ServiceErrorHandler<ChargingFlagUseCase>(
                external = serviceCallback
        ) {
            override fun onError(errors: List<Resource.Error<*>>, state: ChargingFlagUseCase?) {
                // Failures show a toast picked from the response error code rather than the
                // generic error event.
                showServiceErrorToast(errors)
            }
        }
        // On success a success toast is shown and onRefresh reloads at once; loading follows only
        // the request itself.
        launchSubscribeState(
                function = getStopPublicChargingUC::invoke,
                errorHandler = errorHandler,
                onStateUpdate = {
                    defaultToastEvent.value = OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.chargemanagement_stop_charging_success_message))
                    onRefresh()
                },
                onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
                config = config
        )
    }

    @VisibleForTesting
    fun onChargeNowClicked() {
        logChargeNowClick()
        val config = SubscribeStateConfig(contextProvider)

        val errorHandler = object : ServiceErrorHandler<ChargingSessionResult>(
                external = serviceCallback
        ) {
            // Errors are logged under this class before the generic error is raised.
            override fun onError(errors: List<Resource.Error<*>>, state: ChargingSessionResult?) {
                logErrors(
                        errors = errors,
                        clzz = BrileLixBaseVM::class.java
                )
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }
        }

        // Success does not reload directly. It registers for the charge-now push and starts the
        // countdown, and the reload waits for a completed status.
        launchSubscribeState(
                function = evChargeNowUC::invoke,
                errorHandler = errorHandler,
                onStateUpdate = {
                    subscribeToChargeNowPush()
                },
                // Loading stays on after a successful request until the silent push arrives
                onStateLoading = { isLoading, state -> loadingScreenEvent.value = isLoading || state.errors.isEmpty() },
                config = config
        )
    }

    abstract fun onRemoteCommandStarted()

    abstract fun onRefresh()

    protected fun updateChargingToast(
            chargingStatus: EvPhevStatus.ChargingStatus?,
            chargingRequestStatus: UnlockStationStatus?
    ) {
        // Only four request/charging combinations set a toast; any other pair leaves toastState
        // unchanged. For example, request REQUESTED with status PLUGGED gives the
        // initializing-session toast, while IN_PROGRESS with PLUGGED gives the start-now toast.
        when {
            chargingRequestStatus?.status == ChargingRequestStatus.REQUESTED &&
                    chargingStatus == EvPhevStatus.ChargingStatus.PLUGGED -> {
                toastState.update { OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.chargemanagement_public_charging_initializing_session)) }
            }

            chargingRequestStatus?.status == ChargingRequestStatus.IN_PROGRESS &&
                    chargingStatus == EvPhevStatus.ChargingStatus.PLUGGED -> {
                toastState.update { OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.chargemanagement_public_charging_start_now)) }
            }

            chargingRequestStatus?.status == ChargingRequestStatus.IN_PROGRESS &&
                    chargingStatus == EvPhevStatus.ChargingStatus.CHARGING_COMPLETED -> {
                toastState.update { OAToast(OAToast.Type.WARNING, DialogTextModel(StringResourceIds.chargemanagement_public_charging_battery_full)) }
            }

            chargingRequestStatus?.status == ChargingRequestStatus.IN_PROGRESS &&
                    chargingStatus == EvPhevStatus.ChargingStatus.NONE -> {
                toastState.update { OAToast(OAToast.Type.WARNING, DialogTextModel(StringResourceIds.chargemanagement_public_charging_battery_none)) }
            }
        }
    }

    @VisibleForTesting
    fun updateBatteryStatus(batteryStatusModel: BatteryStatusModel) {
        // Replaces the adapter's whole list with rows built from the model and contractActive.
        // Nothing happens while no adapter is set.
        errors().get()?.setList(adapterHelper.buildItems(batteryStatusModel, contractActive))
    }

    abstract fun onRefreshData()

    /**
     * Runs the contract-state use case and calls onComplete once on either success or error, so
     * callers go on loading data whatever the outcome.
     */
    fun checkContractState(onComplete: () -> Unit) {
        val config = SubscribeStateConfig(contextProvider)

        val errorHandler = object : ServiceErrorHandler<SettingsUseCase>(
                external = serviceCallback
        ) {
            override fun onError(errors: List<Resource.Error<*>>, state: SettingsUseCase?) {
                logErrors(errors, javaClass)
                // An error counts as an inactive contract.
                contractActive = false
                onComplete.invoke()
            }
        }

        // On success a missing settings object also counts as inactive, through the false
        // fallback.
        launchSubscribeState(
                function = getContractStateUC::invoke,
                errorHandler = errorHandler,
                onStateUpdate = {
                    contractActive = it.settings?.active ?: false
                    onComplete.invoke()
                },
                onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
                config = config
        )
    }

    @VisibleForTesting
    fun handlePushStatus(status: String?) {
        // Only terminal statuses act; any other status leaves the receiver and countdown running.
        when (PushStatus.fromStatus(status)) {
            // Completed: the wait ends and onRefresh reloads. Loading is not cleared in this
            // branch.
            PushStatus.COMPLETED -> {
                // Logging needs the raw string, so a null status is never logged.
                status?.let { logSilentPush(status) }
                unregisterSilentPush()
                cancelTimeoutTimer()
                onRefresh()
            }

            // Every failure status ends the wait, clears loading and raises the generic error.
            PushStatus.ERROR,
            PushStatus.INTERRUPTED,
            PushStatus.TIMEOUT,
            PushStatus.TERMINATED -> {
                status?.let { logSilentPush(status) }
                unregisterSilentPush()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }

            else -> Unit
        }
    }

    /**
     * True only when a pending command whose command is in supportedCommands has a serial number
     * equal to serialNumber, ignoring case. An empty list, or one without supported commands,
     * gives false.
     */
    protected fun List<Privorio.PendingCommand>.hasCommandForSerial(serialNumber: String): Boolean {
        return this
                .filter { supportedCommands.contains(it.remoteCommand.command) }
                .takeIf { it.isNotEmpty() }
                ?.any { !it.remoteCommand.serialNumber.equalsIgnoreCase(serialNumber).not() }
                ?: false
    }

    protected val tormeVikStatus: TormeVikStatus
        get() {
            // Takes the first row whose count is 4; if there is none or it is not a
            // TormeVikItem, the result is TormeVikEmpty.
            val item = errors().get()?.items2
                    ?.firstOrNull { it.count == 4 }
                    ?.item as? ItemFactory.TormeVikItem
            return item?.tormeVikStatusModel ?: TormeVikStatus.TormeVikEmpty
        }

    /**
     * True only for a non-null TormeVik whose canUserEnable is false; a null receiver gives false.
     */
    protected fun TormeVik?.isSchedulesEnabled() = this?.canUserEnable == false

    // endregion

    // region BrileLixActions functions
    override fun errors() = adapterState

    /**
     * The adapter is stored first so that clicks and updateBatteryStatus have a target. The
     * contract check runs before onRefreshData so contractActive is known when rows are first
     * built.
     */
    open fun initFromFragment(adapter: DataAdapter<BrileLixItemWrapper>) {
        errors().set(adapter)
        // Every row click on this adapter is collected in viewModelScope and routed to
        // onAdapterItemClick.
        FlowRecyclerView.onItemClick(adapter).onEach {
            onAdapterItemClick(it)
        }.launchIn(viewModelScope)
        observePushEvents()
        observeToastMessage()
        checkContractState {
            onRefreshData()
        }
    }

    override fun refresh() {
        logPullToRefresh()
        // Sets loadingState to false, which also covers the case where it already holds false.
        isLoading().setWithoutCompare(false)
        val config = SubscribeStateConfig(contextProvider)
        // Like charge-now, success registers for the REFRESH push instead of reloading. Loading is
        // isLoading || no errors. Once the request settles without errors that is false || true =
        // true, so loading stays on until the push or the countdown clears it.
        launchSubscribeState(
                function = refreshEvRealtimeStatusUC::invoke,
                errorHandler = errorHandlerWithDefaultDialog(),
                onStateUpdate = {
                    subscribeToRefreshPush()
                },
                onStateLoading = { isLoading, state -> loadingScreenEvent.value = isLoading || state.errors.isEmpty() },
                config = config
        )
    }

    override fun isLoading() = loadingState

    /**
     * State of the TormeVik row. Only Data carries content a tap can open; tormeVikStatus falls
     * back to TormeVikEmpty.
     */
    sealed interface TormeVikStatus {
        object TormeVikUnavailable : TormeVikStatus
        object TormeVikEmpty : TormeVikStatus
        object TormeVikLoading : TormeVikStatus
        data class Data(
                val value: TormeVik,
                val disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType
        ) : TormeVikStatus
    }

    /**
     * An inner class, so it can reach the view model's vin and handlePushStatus.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        private fun handleSilentPush(viewModel: BrileLixBaseVM, intent: Intent?) {
            val status = intent?.getStringExtra("status")
            val remoteVin = intent?.getStringExtra("vin")
            // Pushes for another vehicle are ignored, so only this screen's vin drives
            // handlePushStatus.
            if (viewModel.vin.equalsIgnoreCase(remoteVin)) {
                viewModel.handlePushStatus(status)
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // Both charge-now actions and REFRESH go through the same handler; any other action is
            // ignored.
            when (intent?.action) {
                NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow.eventAction,
                NativeConstants.ActionEvents.EvEvents.ChargeNow.eventAction -> {
                    handleSilentPush(viewModel = this@BrileLixBaseVM, intent = intent)
                }

                NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction -> {
                    handleSilentPush(viewModel = this@BrileLixBaseVM, intent = intent)
                }
            }
        }
    }

}
