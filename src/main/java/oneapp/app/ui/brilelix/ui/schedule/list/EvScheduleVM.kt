/*
 * Shows a vehicle's charging schedules as a list, turns row taps and toggles into navigation
 * events, schedule updates and deletes, and settles each row once the outcome is known.
 * initFromFragment stores the adapter, listens for throttled row clicks and starts fetchData,
 * whose stream states set vin and rebuild the rows through updateSchedules. A toggle first marks
 * its row as loading through useCase, then the inherited updateSchedule sends a flipped copy of
 * the schedule. onActionSucceeded and onActionFailed later read the pending entry for that action
 * and settle the row. SilentPushReceiver forwards schedule pushes for the current vin to
 * handlePushStatus.
 */
package oneapp.app.ui.brilelix.ui.schedule.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackingProperty
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.screen.LocalTimeout
import app.ui.evschedule.EvScheduleItemWrapper
import app.usecases.EvPhevStatusSummaryUseCase
import app.usecases.ScheduleStreamUseCase
import app.usecases.ScheduleUseCase
import app.usecases.PrivorioListResult
import analytics.AnalyticsEventData
import com.melneren.oneapp.navigator.BrileLixType
import events.EventHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.ui.brilelix.ui.schedule.base.EvScheduleBaseVM
import oneapp.app.ui.brilelix.ui.schedule.list.adapter.ScheduleListItem
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.vehicle.remote.ChargingScheduleWrapped
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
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
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.throttleFirst

/**
 * Row state changes go through useCase, while sending changes and tracking them in pendingActions
 * is left to EvScheduleBaseVM.
 */
class EvScheduleVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ScheduleStreamUseCase,
    deleteEvScheduleUC: ScheduleUseCase,
    updateEvScheduleUC: EvPhevStatusSummaryUseCase,
    localEventsManager: EventHandler
) : EvScheduleBaseVM(deleteEvScheduleUC, updateEvScheduleUC, localEventsManager, contextProvider),
    ScheduleListState {
    /**
     * The inner receiver reads this view model's vin field, so a push is matched against whichever
     * vin the latest stream state set.
     */
    override val eventKey: EventHandler.Receiver = SilentPushReceiver()
    val events = SingleLiveEvent<ScheduleListState.ScheduleListEvent>()
    override val items = ObservableFieldKt<DataAdapter<EvScheduleItemWrapper>>()
    override val isLoading = ObservableBoolean()
    /**
     * Set only by updateSchedules and read by refresh for the 15-schedule cap. It stays 0 before
     * the first state and after a stream error.
     */
    private var scheduleCount = 0
    private var vin: String = String.empty
    /**
     * Chooses the analytics screen type in batteryStatusRoute. It stays EV until initFromFragment
     * replaces it.
     */
    private var brileLixType = BrileLixType.EV

    /**
     * Only Int item ids are taken as schedule ids to delete. Any other id type, or null, is
     * ignored, and the click is logged before the delete starts.
     */
    override fun onItemAction(adapterPosition: Int, itemId: Any?) {
        when (itemId) {
            is Int -> {
                logDeleteClick()
                deleteSchedule(itemId)
            }
        }
    }
    override fun onActionFailed(
        source: EvScheduleBaseVM.Source,
        action: NativeConstants.ActionEvents
    ) {
        // Only timeouts send the LocalTimeout error event, and that happens whatever the action
        // was.
        if (source == EvScheduleBaseVM.Source.TIMEOUT) {
            logErrorMessage()
        }
        when (action) {
            NativeConstants.ActionEvents.EvEvents.EvCreateSchedule -> Unit
            // If the pending entry is the flipped copy sent by toggleSchedule, negating it
            // restores the old state. For example, a schedule that was on was sent with
            // enabled=false, so isOn becomes true again. A null enabled gives isOn=false.
            NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule -> {
                // Restore the toggle to the state it had before the failed update
                (pendingActions[NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule] as? EvPhevStatus.ChargingSchedule)?.let {
                    useCase.setScheduleState(
                        it.id.orZero(),
                        isLoading = false,
                        isOn = it.enabled?.not().isTrue()
                    )
                }
            }
            // None of the other actions changes rows on failure, so they are listed only to keep
            // the when exhaustive.
            NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule -> Unit
            NativeConstants.ActionEvents.EvEvents.ReserveCharge -> Unit
            NativeConstants.ActionEvents.EvEvents.SetChargeTime -> Unit
            NativeConstants.ActionEvents.EvEvents.ChargeNow -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.OpenStatusUpdated -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.UnlockCable -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.StopCharging -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.EnableTormeVik -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.UpdateTormeVik -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.DisableTormeVik -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.EnergyContractUpdate -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.FirmwareUpdate -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.ConnectorStatusUpdated -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.SwipeCard -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.ChargeNowAuthenticate -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.RandomDelayOverride -> Unit
            NativeConstants.ActionEvents.PrivorioEvents.OffPeaksUpdated -> Unit
        }
    }

    override fun onActionSucceeded(source: EvScheduleBaseVM.Source, action: NativeConstants.ActionEvents) {
            when (action) {
                NativeConstants.ActionEvents.EvEvents.EvCreateSchedule -> Unit
                // On success the row takes the enabled value that was sent and its loading state
                // is cleared. For example, a copy sent with enabled=true leaves the row on.
                NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule -> {
                    (pendingActions[NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule] as? EvPhevStatus.ChargingSchedule)?.let {
                        useCase.setScheduleState(
                            it.id.orZero(),
                            isLoading = false,
                            isOn = it.enabled.isTrue()
                        )
                    }
                }
                // The delete's pending entry is the schedule id, and a matching Int is passed to
                // disableSchedule. A missing entry or an entry of another type leaves the rows as
                // they are.
                NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule -> {
                    (pendingActions[NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule] as? Int)?.let {
                        useCase.disableSchedule(it)
                    }
                }
                NativeConstants.ActionEvents.EvEvents.ReserveCharge -> Unit
                NativeConstants.ActionEvents.EvEvents.SetChargeTime -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.UnlockCable -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.OpenStatusUpdated -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.StopCharging -> Unit
                NativeConstants.ActionEvents.EvEvents.ChargeNow -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.EnableTormeVik -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.UpdateTormeVik -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.DisableTormeVik -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.EnergyContractUpdate -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.FirmwareUpdate -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.ConnectorStatusUpdated -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.SwipeCard -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.ChargeNowAuthenticate -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.RandomDelayOverride -> Unit
                NativeConstants.ActionEvents.PrivorioEvents.OffPeaksUpdated -> Unit
            }
    }

    /**
     * The adapter must be set before fetchData runs, because updateSchedules writes rows through
     * items.get() and skips the update while it is null. Calling this again would add a second
     * click collector and a second subscription.
     */
    override fun initFromFragment(
        adapter: DataAdapter<EvScheduleItemWrapper>,
        statusType: BrileLixType
    ) {
        items.set(adapter)
        this.brileLixType = statusType
        FlowRecyclerView.onItemClick(adapter).throttleFirst().onEach {
            handleRowAction(it)
        }.launchIn(viewModelScope)
        fetchData()
    }

    /**
     * Fresh data arrives through fetchData's onStateUpdate, not through a return value.
     */
    override fun refreshSchedules() {
        useCase.refresh()
    }

    /**
     * This checks the cap before leaving the screen. With 14 schedules it emits BackEvent, and
     * with 15 or more it shows the max-schedules error instead.
     */
    override fun refresh() {
        // The number of charging schedules is capped at 15
        if (scheduleCount >= 15) {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(errorMessage = DialogTextModel(
                resId = StringResourceIds.chargemanagement_charging_schedules_max_error)
            )
        } else {
            events.value = ScheduleListState.ScheduleListEvent.BackEvent
        }
    }

    /**
     * Stream errors are logged and raise an unexpected-error dialog whose callback emits
     * AddScheduleEvent. The list is then reset so that only the label row remains. onStateLoading
     * drives loadingScreenEvent, not the isLoading field.
     */
    private fun fetchData() {
        launchSubscribeState(
            function = { useCase.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioListResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioListResult?) {
                    errors.logErrors(EvScheduleVM::class.java)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError {
                        events.value = ScheduleListState.ScheduleListEvent.AddScheduleEvent
                    }
                    // An empty list sets scheduleCount to 0, so refresh will not block on the cap
                    // after a failure.
                    updateSchedules(emptyList())
                }
            },
            onStateUpdate = {
                vin = it.title
                updateSchedules(it.data)
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading })
    }

    private fun logDeleteClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(batteryStatusRoute()),
            actionType = VehicleAnalyticsFlow.ButtonText.DeleteChargingSchedule.text
        )
    }

    private fun logErrorMessage() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.VehicleScreen(batteryStatusRoute()),
            baseErrorId = LocalTimeout
        )
    }

    /**
     * Both BrileLixType values are mapped, so every analytics event here carries the matching EV
     * or PHEV schedule screen.
     */
    private fun batteryStatusRoute() = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
        screen = when (brileLixType) {
            BrileLixType.EV -> BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE
            BrileLixType.PHEV -> BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE
        }
    )

    private fun logSilentPush(status: String) {
        // In-progress statuses are skipped, compared without regard to case, so only other push
        // outcomes are sent to analytics.
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.SilentPush,
                analyticsScreen = AnalyticsScreen.VehicleScreen(batteryStatusRoute()),
                properties = listOf(
                    TrackingProperty.SilentPushStatusProperty(
                        status
                    )
                )
            )
        }
    }
    /**
     * isOn is the state the user is switching to, and not the current one.
     */
    private fun logToggle(isOn: Boolean) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(batteryStatusRoute()),
            actionType = if (isOn)
                VehicleAnalyticsFlow.ButtonText.ChargingScheduleOn.text
            else
                VehicleAnalyticsFlow.ButtonText.ChargingScheduleOff.text
        )
    }

    /**
     * The description label is always the first row, followed by the schedules sorted by dataValue
     * in ascending order. For example, three schedules give four rows, scheduleCount=3 and
     * isLoading=false. A null or empty list gives only the label row and isLoading=true.
     */
    private fun updateSchedules(scheduleList: List<ChargingScheduleWrapped>?) {
        scheduleCount = scheduleList?.size.orZero()
        isLoading.set(scheduleList.isNullOrEmpty())
        items.get()?.setList(
            mutableListOf(
                EvScheduleItemWrapper(
                    ScheduleListItem.LabelItem(
                        labelResId = StringResourceIds.chargemanagement_charging_schedules_description
                    )
                )
            ).apply {
                addAll(scheduleList?.sortedBy { it.dataValue }?.map { EvScheduleItemWrapper(ScheduleListItem.ListItem(it)) }.orEmpty())
            }
        )
    }

    /**
     * Only schedule rows react, so clicks on the label row do nothing. The tag "item" opens the
     * edit screen with the schedule data, "toggle" flips the schedule, and any other tag is
     * ignored.
     */
    private fun handleRowAction(it: RowItem<EvScheduleItemWrapper>) {
        (it.item?.item as? ScheduleListItem.ListItem)?.let { listItem ->
            when (it.tag) {
                "item" -> {
                    events.value =
                        ScheduleListState.ScheduleListEvent.OpenEditSchedule(listItem.wrapper.data)
                }
                "toggle" -> {
                    toggleSchedule(listItem.wrapper)
                }
            }

        }
    }

    /**
     * The row is marked loading with the target state before the request is sent. The state is
     * taken from isDataEnabled, while the copy negates data.enabled, so a null enabled stays null
     * in the copy.
     */
    private fun toggleSchedule(item: ChargingScheduleWrapped) {
        logToggle(!item.isDataEnabled)
        useCase.setScheduleState(item.dataValue, isLoading = true, isOn = !item.isDataEnabled)
        updateSchedule(
            item.data.copy(
                enabled = item.data.enabled?.not()
            )
        )
    }

    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only schedule delete and update actions are forwarded. A null intent and any other
            // action are ignored.
            if (intent?.action == NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule.eventAction) {
                dispatchPush(intent, NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule)
            } else if (intent?.action == NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule.eventAction) {
                dispatchPush(intent, NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule)
            }
        }

        private fun dispatchPush(
            intent: Intent,
            action: NativeConstants.ActionEvents
        ) {
            // status may be null. It is passed to handlePushStatus as it is and becomes empty only
            // for the analytics call.
            val status = intent.getStringExtra("status")
            // Pushes for other vehicles are dropped, and the vin comparison ignores case.
            if (intent.getStringExtra("vin").equalsIgnoreCase(vin)) {
                handlePushStatus(status,action)
                logSilentPush(status.orEmpty())
            }
        }
    }
}
