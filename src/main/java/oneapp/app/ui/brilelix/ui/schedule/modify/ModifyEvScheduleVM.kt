/*
 * Drives a screen for adding or editing one charging schedule for an EV or PHEV vehicle.
 * initFromFragment must run first: it fixes edit mode from whether a schedule was passed in,
 * stores the adapter, starts listening for row clicks and subscribes to the charging use case.
 * Each state that subscription emits replaces the schedule and vin and rebuilds the row list, and
 * each new schedule recomputes whether saving is enabled. Row edits are written back into the use
 * case. The buttons start delete, update or create actions in the base class, which reports
 * outcomes through onActionSucceeded and onActionFailed, while silent push broadcasts for the
 * current vehicle feed those outcomes and analytics.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify

import app.result.DataAdapter
import analytics.AnalyticsEventData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.navigator.BrileLixType
import app.context.CoroutineDispatchers
import app.screen.LocalTimeout
import events.EventHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.ui.brilelix.ui.schedule.base.EvScheduleBaseVM
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions.ModifyEvScheduleAction
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions.ModifyEvScheduleAction.ForceClose
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions.ModifyEvScheduleAction.OpenTimePicker
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItem
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemBaseVM
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemWrapper
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.NativeConstants.ActionEvents.EvEvents.EvCreateSchedule
import oneapp.utilsnative.NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule
import oneapp.utilsnative.NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.analytics2.TrackingProperty
import app.usecases.ChargingState
import app.usecases.EvChargingUseCase
import app.usecases.EvPhevStatusSummaryUseCase
import app.usecases.EvPhevStatusUseCase
import app.usecases.ScheduleUseCase

class ModifyEvScheduleVM(
    private val useCase: EvChargingUseCase,
    private val addEvScheduleUC: EvPhevStatusUseCase,
    private val contextProvider: CoroutineDispatchers,
    localEventsManager: EventHandler,
    deleteEvScheduleUC: ScheduleUseCase,
    updateEvScheduleUC: EvPhevStatusSummaryUseCase,
) : EvScheduleBaseVM(deleteEvScheduleUC, updateEvScheduleUC, localEventsManager, contextProvider),
    ModifyEvScheduleActions {
    /**
     * One-shot commands for the fragment: ForceClose(false) after a failed load, ForceClose(true)
     * after a successful action, and OpenTimePicker when a time row asks for a picker.
     */
    val viewEvent = SingleLiveEvent<ModifyEvScheduleAction>()
    private val adapterField = ObservableFieldKt<DataAdapter<ModifyEvScheduleItemWrapper>>()
    /**
     * True when initFromFragment received an existing schedule; it picks modify versus add
     * analytics, the save rule, which buttons act, and which push actions are accepted.
     */
    private val editMode = ObservableBoolean()
    override val saveEnabled = ObservableBoolean()
    /**
     * Replaced by every fetched state and compared case-insensitively with the "vin" extra of
     * silent pushes, so pushes for other vehicles are ignored.
     */
    var vin: String = String.empty
        private set
    /**
     * Stays EV until initFromFragment stores the type passed by the fragment.
     */
    private var statusType: BrileLixType = BrileLixType.EV
    private val silentPushReceiver = SilentPushReceiver()

    private fun fetchData(data: EvPhevStatus.ChargingSchedule?) {
        // Subscribes to the use case stream for the given schedule; every emitted state goes to
        // onFetchSuccess, and a failure goes through the default error dialog handler and then
        // onFetchError, which closes the screen.
        launchSubscribeState(
            function = { useCase.observeStatus(data) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = errorHandlerWithDefaultDialog { onFetchError() },
            onStateUpdate = ::onFetchSuccess,
        )
    }

    private fun onFetchError() {
        viewEvent.value = ForceClose(false)
    }

    private fun onFetchSuccess(state: ChargingState) {
        // Assigning data runs its setter, which records the first hash and updates the save button
        // before the rows are rebuilt.
        data = state.data
        vin = state.vin
        buildItems(state)
    }

    private fun buildAnalyticsFlow(): FlowRoute.BatteryStatus {
        // Maps type and mode to one of four screens, e.g. PHEV with editMode false gives
        // PHEV_CHARGING_SCHEDULE_ADD; the when has no else branch, so it covers each BrileLixType
        // value.
        val type = when (statusType) {
            BrileLixType.EV -> {
                if (editMode.get()) {
                    BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_MODIFY
                } else {
                    BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_ADD
                }
            }

            BrileLixType.PHEV -> {
                if (editMode.get()) {
                    BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_MODIFY
                } else {
                    BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_ADD
                }
            }
        }
        return FlowRoute.BatteryStatus(
            screen = type
        )
    }

    private fun handleAdapterEvent(obj: RowItem<ModifyEvScheduleItemWrapper>) {
        // Routes a row event to the use case by the row's item type; events for any other item
        // type, and time events with any other id, are dropped.
        when (val item = obj.item?.item) {
            is ModifyEvScheduleItem.Time -> {
                when (val tag = obj.tag) {
                    is ModifyEvScheduleItemBaseVM.ItemChange.TimeChanged -> {
                        when {
                            // Both time rows share the Time type, so the row id chooses between
                            // start and end time.
                            item.id.equalsIgnoreCase("startTime") -> {
                                useCase.setStartTime(tag.newDateTime)
                            }

                            item.id.equalsIgnoreCase("stopTime") -> {
                                useCase.setEndTime(tag.newDateTime)
                            }
                        }
                    }

                    is ModifyEvScheduleItemBaseVM.ItemChange.TimePicker -> {
                        viewEvent.value = OpenTimePicker(tag.date, tag.callback)
                    }
                }
            }

            is ModifyEvScheduleItem.Toggle -> {
                // The cast expects toggle rows to send only ToggleChanged tags and throws
                // ClassCastException on any other tag; the checked state goes to setCharging.
                val tag = obj.tag as ModifyEvScheduleItemBaseVM.ItemChange.ToggleChanged
                useCase.setCharging(tag.isChecked)
            }

            is ModifyEvScheduleItem.Weekdays -> {
                val tag = obj.tag as ModifyEvScheduleItemBaseVM.ItemChange.WeekdaysChanged
                // Keeps only chip tags that are Day values, so chips tagged with anything else
                // never reach updateDays.
                val days = tag.selectedDays.map { it.tag }.filterIsInstance(Day::class.java)
                useCase.updateDays(days)
            }

            else -> Unit
        }
    }

    /**
     * Rebuilds the full row list in display order. For a schedule with a start time, no end time
     * and two days this gives five rows: time header, start time, stop-time toggle (off), repeat
     * header, weekdays.
     */
    private fun buildItems(state: ChargingState) {
        val list = mutableListOf<ModifyEvScheduleItemWrapper>()
        val schedule = state.data

        // The time header is shown only when at least one of the two times exists.
        val hasAtLeastOneTime = when {
            schedule?.startTime != null -> true
            state.data?.endTime != null -> true
            else -> false
        }
        if (hasAtLeastOneTime) {
            val offHeader = ModifyEvScheduleItemWrapper(
                ModifyEvScheduleItem.Header(
                    labelResId = StringResourceIds.chargemanagement_charging_schedule_time_subtitle
                )
            )
            list.add(offHeader)
        }

        schedule?.startTime?.let {
            val startTime = ModifyEvScheduleItemWrapper(
                ModifyEvScheduleItem.Time(
                    id = "startTime",
                    labelResId = StringResourceIds.chargemanagement_charging_schedule_start_time_label,
                    dateTime = it
                )
            )
            list.add(startTime)
        }

        val stopTimeToggle = ModifyEvScheduleItemWrapper(
            ModifyEvScheduleItem.Toggle(
                id = "stopTime",
                labelResId = StringResourceIds.chargemanagement_charging_schedule_show_stop_time_label,
                isOn = state.data?.endTime != null
            )
        )
        // The toggle is always added, and it is on exactly when an end time exists.
        list.add(stopTimeToggle)

        state.data?.endTime?.let {
            val stopTime = ModifyEvScheduleItemWrapper(
                ModifyEvScheduleItem.Time(
                    id = "stopTime",
                    labelResId = StringResourceIds.chargemanagement_charging_schedule_stop_time_label,
                    dateTime = it
                )
            )
            list.add(stopTime)
        }

        val offHeader = ModifyEvScheduleItemWrapper(
            ModifyEvScheduleItem.Header(
                labelResId = StringResourceIds.chargemanagement_charging_schedule_repeat_subtitle
            )
        )
        list.add(offHeader)
        val days = ModifyEvScheduleItemWrapper(
            ModifyEvScheduleItem.Weekdays(
                days = state.data?.days.orEmpty()
            )
        )
        list.add(days)
        // Silently does nothing if no adapter was set, so initFromFragment stores the adapter
        // before fetchData.
        adapterField.get()?.setList(list)
    }

    private fun logAddClick() {
        // Unlike buildAnalyticsFlow, this always logs an ADD screen, and the delete and update
        // loggers below always log MODIFY, whatever editMode holds.
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = FlowRoute.BatteryStatus(
                    screen = when (statusType) {
                        BrileLixType.EV -> BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_ADD

                        BrileLixType.PHEV -> BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_ADD
                    }
                ),
            ),
            actionType = VehicleAnalyticsFlow.ButtonText.AddChargingSchedule.text,
        )
    }

    private fun logDeleteClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = FlowRoute.BatteryStatus(
                    screen = when (statusType) {
                        BrileLixType.EV -> BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_MODIFY

                        BrileLixType.PHEV -> BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_MODIFY
                    }
                ),
            ),
            actionType = VehicleAnalyticsFlow.ButtonText.DeleteChargingSchedule.text,
        )
    }

    private fun logUpdateClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = FlowRoute.BatteryStatus(
                    screen = when (statusType) {
                        BrileLixType.EV -> BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_MODIFY

                        BrileLixType.PHEV -> BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_MODIFY
                    }
                )
            ),
            actionType = VehicleAnalyticsFlow.ButtonText.UpdateChargingSchedule.text
        )
    }

    /**
     * Logged only for the TIMEOUT source in onActionFailed, tagged with LocalTimeout as the error
     * id.
     */
    private fun logErrorEvent() {
        val screen = AnalyticsScreen.VehicleScreen(
            path = buildAnalyticsFlow()
        )
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = screen,
            baseErrorId = LocalTimeout
        )
    }

    private fun logSilentPush(status: String) {
        // Statuses equal to the in-progress value (ignoring case) are not logged, so only final
        // push statuses reach analytics.
        if (status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status).not()) {
            val screen = AnalyticsScreen.VehicleScreen(
                path = buildAnalyticsFlow()
            )
            logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.SilentPush,
                analyticsScreen = screen,
                properties = listOf(
                    TrackingProperty.SilentPushStatusProperty(status)
                )
            )
        }
    }

    override fun onSaveClicked() {
        // Deletes the loaded schedule by id; without an id it shows an unexpected-error event and
        // starts nothing.
        val scheduleId = data?.id
        if (scheduleId == null) {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            return
        }

        logDeleteClick()
        deleteSchedule(scheduleId.toInt())
    }

    override fun onCancelClicked() {
        // Does nothing before a schedule has been loaded; otherwise it updates in edit mode or
        // creates in add mode.
        val schedule = data ?: return
        if (editMode.get()) {
            updateSchedule(schedule)
            logUpdateClick()
        } else {
            // The create call runs under the EvCreateSchedule action, the same action that the
            // receiver's create branch accepts in add mode.
            invokeAction(EvCreateSchedule) {
                addEvScheduleUC.updateBrileLix(schedule)
            }
            logAddClick()
        }
    }

    override val repeatEnabled: ObservableBoolean
        get() = editMode

    override val repeatDays: ObservableFieldKt<DataAdapter<ModifyEvScheduleItemWrapper>>
        get() = adapterField

    /**
     * Declared after use but initialized before any call, so the setter only runs once a fetch
     * succeeds.
     */
    private var data: EvPhevStatus.ChargingSchedule? = null
        set(value) {
            field = value
            // Only the first non-null schedule sets initialHash, so later edits are compared
            // against the loaded version.
            if (initialHash == null && value != null) {
                initialHash = value.hashCode()
            }
            updateSaveState(value)
        }

    // hash of the first loaded schedule, used to detect edits
    private var initialHash: Int? = null

    @VisibleForTesting
    fun updateSaveState(newData: EvPhevStatus.ChargingSchedule?) {
        // Save needs at least one repeat day in both modes; a null schedule or empty day list
        // disables it.
        val hasDays = newData?.days?.any() == true
        // In edit mode the schedule must differ from the first one, e.g. initial hash 42 and a new
        // schedule also hashing to 42 keeps save off; in add mode any schedule with days may be
        // saved.
        val changeExist = if (editMode.get()) {
            initialHash != (newData?.hashCode() ?: 0)
        } else {
            true
        }
        saveEnabled.set(changeExist && hasDays)
    }

    val hasChanges: Boolean
        get() {
            // Always false in add mode; in edit mode true once the current schedule's hash differs
            // from the first loaded one.
            return editMode.get() && initialHash != data?.hashCode()
        }

    fun initFromFragment(
        adapter: DataAdapter<ModifyEvScheduleItemWrapper>,
        data: EvPhevStatus.ChargingSchedule?,
        statusType: BrileLixType,
    ) {
        // Set before fetchData so that the first data assignment already applies the edit-mode
        // save rule.
        editMode.set(data != null)
        adapterField.set(adapter)
        this.statusType = statusType
        // init events
        FlowRecyclerView.onItemClick(adapter)
            .onEach { handleAdapterEvent(it) }
            .launchIn(viewModelScope)
        // Passing null starts add mode; the first state from the use case then becomes the
        // baseline.
        fetchData(data)
    }

    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        /**
         * Each push kind is accepted only in its matching mode: creation in add mode, update and
         * deletion in edit mode; intents with other actions are ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                EvCreateSchedule.eventAction -> {
                    if (editMode.get()) return
                    handlePush(intent, EvCreateSchedule)
                }

                EvUpdateSchedule.eventAction -> {
                    if (editMode.get().not()) return
                    handlePush(intent, EvUpdateSchedule)
                }

                EvDeleteSchedule.eventAction -> {
                    if (editMode.get().not()) return
                    handlePush(intent, EvDeleteSchedule)
                }
            }
        }

        private fun handlePush(intent: Intent, action: NativeConstants.ActionEvents.EvEvents) {
            // The status is passed on even if missing, and analytics receives an empty string in
            // that case.
            val status = intent.getStringExtra("status")
            if (intent.getStringExtra("vin").equalsIgnoreCase(vin)) {
                this@ModifyEvScheduleVM.handlePushStatus(status, action)
                logSilentPush(status.orEmpty())
            }
        }
    }

    /**
     * Hands the push receiver to the base class through the eventKey override.
     */
    override val eventKey: EventHandler.Receiver
        get() = silentPushReceiver

    override fun onActionFailed(
        source: EvScheduleBaseVM.Source,
        action: NativeConstants.ActionEvents,
    ) {
        if (source == EvScheduleBaseVM.Source.TIMEOUT) logErrorEvent()
    }

    override fun onActionSucceeded(
        source: EvScheduleBaseVM.Source,
        action: NativeConstants.ActionEvents,
    ) {
        // Any successful action, whether create, update or delete, closes the screen and reports
        // success.
        viewEvent.value = ForceClose(true)
    }

    companion object
}
