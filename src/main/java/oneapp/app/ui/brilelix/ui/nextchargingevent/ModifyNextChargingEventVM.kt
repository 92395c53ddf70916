/*
 * Drives the screen for editing a vehicle's next charging event. bindState stores the list
 * adapter, listens for row clicks and starts fetchData, which observes the schedule from the use
 * case. Each emitted state refreshes eventData, vin, the selected tab and the three list rows. Row
 * edits and tab changes are passed back into the use case, which is expected to emit a new state.
 * finishScreen submits eventData and then waits for a matching ReserveCharge push or a 150-second
 * countdown before ending the loader and either closing the screen or showing an error; onCleared
 * stops the countdown and unregisters the receiver.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.navigator.BrileLixType
import app.usecases.ChargingScheduleState
import app.usecases.ChargingScheduleUseCase
import app.usecases.ChargingStatusResult
import app.usecases.EvPhevStatusDetailUseCase
import app.analytics2.TrackingProperty
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.result.DataAdapter
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import ui.tabs.TabItem
import timer.Countdown
import events.EventHandler
import analytics.AnalyticsEventData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingContract.ModifyNextChargingEvent
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemBaseVM.ItemChange.TimeChanged
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemBaseVM.ItemChange.TimePicker
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemBaseVM.ItemChange.WeekdaysChanged
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemModel.Text as TextItem
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemModel.Time as TimeItem
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemModel.Weekdays as WeekDaysItem
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemWrapper
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.EvPhevStatus.NextChargingEvent
import oneapp.domain.dto.vehicle.remote.EvPhevStatus.NextChargingEventType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants.ActionEvents.EvEvents.ReserveCharge
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

/**
 * Modify next charging event ViewModel
 */
@StabilityInferred(parameters = 0)
class ModifyNextChargingEventVM(
    private val useCase: ChargingScheduleUseCase,
    private val setNextChargingEventUC: EvPhevStatusDetailUseCase,
    private val localEventsManager: EventHandler,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), ModifyNextChargingContract {

    /**
     * Stays null when bindState gets no screen type or one other than EV or PHEV; in that case no
     * click or silent push analytics are sent.
     */
    private var analyticsFlow: AnalyticsScreen? = null
    /**
     * Latest event from the schedule state; finishScreen submits this value.
     */
    private var eventData: NextChargingEvent? = null
    /**
     * Hash of the first non-null event, kept as the baseline for detecting edits; it is set once
     * and never reset.
     */
    private var dataHash: Int? = null

    private val viewEvent: SingleLiveEvent<ModifyNextChargingEvent> = SingleLiveEvent()
    private var countDownTimer: Countdown? = null
    private val saveEnabled: ObservableBoolean = ObservableBoolean()
    private val hasEventData: ObservableBoolean = ObservableBoolean()
    private val adapterHolder = ObservableFieldKt<DataAdapter<ModifyNextChargingItemWrapper>>()
    /**
     * Positions 0 and 1 map to START_ONLY and END_ONLY, both in tabListener and in the segment
     * selection set by fetchData.
     */
    private val tabItems: ObservableFieldKt<List<TabItem>> = ObservableFieldKt(listOf(TabItem(0, tabTitleResId = StringResourceIds.chargemanagement_next_charging_event_start_only_segment), TabItem(1, tabTitleResId = StringResourceIds.chargemanagement_next_charging_event_end_only_segment)))

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs whose tag is not a TabItem, or whose position is not 0 or 1, leave the event
            // type unchanged.
            if (tab?.tag is TabItem) {
                when ((tab.tag as TabItem).position) {
                    0 -> useCase.setNextEventType(NextChargingEventType.START_ONLY)
                    1 -> useCase.setNextEventType(NextChargingEventType.END_ONLY)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    override fun getTabSelectedListener(): TabLayout.OnTabSelectedListener {
        return tabListener
    }

    /**
     * Returns the flag maintained by updateSaveEnabled.
     */
    override fun getLoadingState(): ObservableBoolean {
        return saveEnabled
    }

    @VisibleForTesting
    fun updateSaveEnabled(newData: NextChargingEvent?) {
        // Example: with a baseline of 42, an edit hashing to 57 with a weekday set gives true.
        // Reverting to a hash of 42 gives false, and a null event always gives false.
        val value = newData?.weekDay != null
        val newHash = newData?.hashCode() ?: 0
        saveEnabled.set(!(dataHash != null && dataHash == newHash) && value)
    }

    override fun getDaysList(): ObservableFieldKt<List<TabItem>> {
        return tabItems
    }

    override fun isSaveEnabled(): Boolean {
        // Unlike updateSaveEnabled, this needs non-null data at bindState and a current hash that
        // differs from the baseline, but does not check for a weekday.
        return hasEventData.get() && dataHash != eventData?.hashCode()
    }

    override fun getSelectedStatus(): ObservableInt {
        return segmentSelection
    }

    // region Analytics
    fun getAnalyticsFlow(): AnalyticsScreen? {
        return analyticsFlow
    }
    // endregion
    override fun finishScreen() {
        analyticsFlow?.let { safeAnalyticsFlow ->
            logEvent(AnalyticsEventData(analyticsEvent = AnalyticsEvent.ClickCTA, analyticsScreen = safeAnalyticsFlow, actionType = ActionType.SaveUpcomingCharge.id))
        }
        // The local copy makes the request lambda use the event as it was when save was tapped,
        // even if a new state replaces eventData meanwhile.
        val safeEventData = eventData
        // With no event data, nothing is sent and no loader or timeout starts.
        safeEventData?.let { safeData ->
            launchSubscribeState(
                {
                    // Sends the edited event; the result callback below then registers for the
                    // silent push that confirms the change.
                    setNextChargingEventUC.updateBrileLixDetail(safeData)
                },
                SubscribeStateConfig(contextProvider),
                object : ServiceErrorHandler<ChargingStatusResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: ChargingStatusResult?) {
                        logErrors(errors, ModifyNextChargingEventVM::class.java)
                        defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                    }
                },
                { registerSilentPush() },
                ::updateLoadingState,
            )
        }
    }

    // region silent push
    private val pushReceiver: SilentPushReceiver = SilentPushReceiver()
    /**
     * Empty until the first schedule state arrives; incoming push intents must carry this value to
     * be handled.
     */
    private var vin: String = String.empty()

    fun getVin(): String {
        return vin
    }

    fun onSilentPushStatus(status: String?) {
        // COMPLETED closes the screen, and the listed failure statuses show an error. Any other
        // status leaves the receiver and countdown running, so a later push or the timeout ends
        // the wait.
        when (PushStatus.fromStatus(status)) {
            PushStatus.COMPLETED -> {
                status?.let { logSilentPushEvent(it) }
                unregisterSilentPush()
                // Cancelling here stops the countdown's onFinish from posting a second error after
                // the push has already settled the request.
                cancelTimeout()
                loadingScreenEvent.value = false
                closeScreen()
            }
            PushStatus.ERROR, PushStatus.INTERRUPTED, PushStatus.TIMEOUT, PushStatus.TERMINATED -> {
                status?.let { logSilentPushEvent(it) }
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(closeCallback = { retry() })
            }
            else -> {
            }
        }
    }
    // endregion silent push

    override fun getItems(): ObservableFieldKt<DataAdapter<ModifyNextChargingItemWrapper>> {
        return adapterHolder
    }

    /**
     * The adapter must be stored before fetchData, because populateAdapter writes rows into
     * adapterHolder. Click collection runs in viewModelScope, so it ends when the ViewModel is
     * cleared.
     */
    override fun bindState(adapter: DataAdapter<ModifyNextChargingItemWrapper>, data: NextChargingEvent?, screenType: BrileLixType?) {
        // Reflects only the argument given here, not later schedule states.
        hasEventData.set(data != null)
        adapterHolder.set(adapter)
        FlowRecyclerView.onItemClick(adapter).onEach {
            handleItemEvent(it)
        }.launchIn(viewModelScope)

        fetchData(data)
        setAnalyticsFlow(
            screenType?.let {
                when (screenType) {
                    BrileLixType.EV -> AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                            screen = BatteryStatusAnalyticsScreenType.EV_UPCOMING_CHARGING
                        )
                    )

                    BrileLixType.PHEV -> AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                            screen = BatteryStatusAnalyticsScreenType.PHEV_UPCOMING_CHARGING
                        )
                    )
                    else -> null
                }
            }
        )
    }

    fun setAnalyticsFlow(analyticsFlow: AnalyticsScreen?) {
        this.analyticsFlow = analyticsFlow
    }

    fun setEventData(value: NextChargingEvent?) {
        eventData = value
        // Later states produced by user edits are compared against this first baseline rather than
        // replacing it.
        if (dataHash == null && value != null) {
            // initialize hash code only when this field wasn't setup before / first initialization
            dataHash = value.hashCode()
        }
        updateSaveEnabled(value)
    }

    override fun onCleared() {
        cancelTimeout()
        unregisterSilentPush()
        super.onCleared()
    }

    override fun getEvents(): SingleLiveEvent<ModifyNextChargingEvent> {
        return viewEvent
    }

    fun getHasEventData(): ObservableBoolean {
        return hasEventData
    }

    private fun fetchData(data: NextChargingEvent?) {
        // Every emission from observeSchedule goes through the state handler below; failures show
        // the default error dialog.
        launchSubscribeState({
            useCase.observeSchedule(data)
        }, SubscribeStateConfig(contextProvider), errorHandlerWithDefaultDialog {
            retry()
        }, { state ->
            setEventData(state.data)
            vin = state.vin
            // END_ONLY selects tab 1; START_ONLY, a null type or any other type selects tab 0.
            getSelectedStatus().set(if (state.data?.type == NextChargingEventType.END_ONLY) 1 else 0)
            populateAdapter(state)
        })
    }

    /**
     * Property initializers run at construction, so this exists before bindState can reach
     * fetchData, even though it is declared below it.
     */
    private val segmentSelection = ObservableInt(0)

    private fun registerSilentPush() {
        // Only the ReserveCharge action is delivered to the receiver. The countdown starts right
        // after registering, so a missing push still ends the wait.
        localEventsManager.register(pushReceiver, EventHandler.ReceiverFilter(listOf(ReserveCharge.eventAction), listOf()))

        startTimeout()
    }

    private fun retry() {
        // do nothing
    }

    private fun handleItemEvent(itemWrapper: RowItem<ModifyNextChargingItemWrapper>) {
        // The wrapped model identifies which row was clicked, and the tag carries the kind of
        // change.
        val item = itemWrapper.item?.item
        val itemChange = itemWrapper.tag
        when (item) {
            is TimeItem -> {
                when (itemChange) {
                    is TimeChanged -> {
                        useCase.setScheduleTime(itemChange.newDateTime)
                    }
                    is TimePicker -> {
                        viewEvent.value = ModifyNextChargingEvent.OpenTimePicker(itemChange.date, itemChange.callback)
                    }
                }
            }
            is WeekDaysItem -> {
                // This cast assumes the weekdays row only ever emits WeekdaysChanged.
                itemChange as WeekdaysChanged
                val data = itemChange.selectedDays.map { it.tag }
                // Only the first Day tag is kept, so selecting Monday and Wednesday sends
                // [Monday], and no selection sends an empty list.
                val day = data.filterIsInstance<Day>().firstOrNull()
                useCase.updateScheduleDays(listOfNotNull(day))
            }
            else -> {
            }
        }
    }

    private fun startTimeout() {
        // Cancelling first keeps a repeated save from leaving two countdowns running.
        countDownTimer?.cancel()
        // Runs for 150000 ms (2.5 minutes) with ticks every 10000 ms; reaching the end is treated
        // like a failed push.
        object : Countdown(150000L, 10000L) {
            override fun onFinish() {
                unregisterSilentPush()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(closeCallback = { retry() })
            }

            override fun onTick(millisUntilFinished: Long) {
                // progress is not shown
            }
        }.run {
            start()
            // Stored so that cancelTimeout and a later startTimeout can stop it.
            countDownTimer = this
        }
    }

    private fun unregisterSilentPush() {
        localEventsManager.unregister(pushReceiver)
    }

    private fun cancelTimeout() {
        countDownTimer?.cancel()
    }

    private fun closeScreen() {
        viewEvent.value = ModifyNextChargingEvent.ForceClose(true)
    }

    private fun populateAdapter(state: ChargingScheduleState) {
        // Builds the rows in a fixed order: description text, weekday selector, then time.
        val result = mutableListOf<ModifyNextChargingItemWrapper>()
        result.add(ModifyNextChargingItemWrapper(TextItem(StringResourceIds.chargemanagement_next_charging_event_description)))
        result.add(ModifyNextChargingItemWrapper(WeekDaysItem(state.data?.weekDay)))
        result.add(
            ModifyNextChargingItemWrapper(
                TimeItem(
                    labelResId = StringResourceIds.chargemanagement_next_charging_event_time,
                    dateTime = when (state.data?.type) {
                        // END_ONLY shows the end time and START_ONLY the start time; a missing
                        // time or any other type falls back to the current time.
                        NextChargingEventType.END_ONLY -> state.data?.endTime ?: DateTime()
                        NextChargingEventType.START_ONLY -> state.data?.startTime ?: DateTime()
                        else -> DateTime()
                    }
                )
            )
        )
        // If no adapter has been bound yet, the rows are dropped.
        adapterHolder.get()?.setList(result)
    }

    private fun logSilentPushEvent(status: String) {
        // The comparison ignores case, so an IN_PROGRESS status in any casing is never logged.
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            getAnalyticsFlow()?.let {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.SilentPush,
                        analyticsScreen = it,
                        properties = listOf(TrackingProperty.SilentPushStatusProperty(status))
                    )
                )
            }
        }
    }

    private fun updateLoadingState(isLoading: Boolean, state: ChargingStatusResult) {
        val fetchingStarted = isLoading
        // after a request without errors the loader stays until the silent push or the timeout
        val fetched = !isLoading && state.errors.isEmpty()
        // Examples: loading true shows the loader; false with no errors keeps it on; false with
        // errors hides it.
        loadingScreenEvent.value = fetchingStarted || fetched
    }

    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with any other action are ignored.
            if (intent?.action == ReserveCharge.eventAction) {
                handleIntent(intent)
            }
        }

        private fun handleIntent(intent: Intent) {
            val status = intent.getStringExtra("status")
            val vin = intent.getStringExtra("vin")
            // A push carrying a different vehicle's vin is ignored, so only the vehicle on this
            // screen can end the wait.
            if (vin.equalsIgnoreCase(getVin())) {
                onSilentPushStatus(status)
            }
        }
    }

    companion object
}
