/*
 * Drives the add, edit and delete screen for a Stellantis climate schedule, where a successful
 * request only starts the wait and the real outcome arrives later as a silent-push broadcast.
 * bindSchedule loads the schedule through the days use case, and handleFetchedData stores the
 * title, the editing flag, subtitleLabel and the schedule that save, edit and delete then send
 * through invokeAction. Once a request reports a state, registerSilentPush subscribes
 * SilentPushReceiver to that action's event and starts a countdown. Whichever comes first, a final
 * push status or the end of the countdown, unregisters the receiver, clears the loading screen,
 * and then either dismisses the screen or routes to handleError. isDatePickerVisible chooses edit
 * over add, both for sending and for the analytics screen type.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableInt
import app.result.DataAdapter
import analytics.AnalyticsEventData
import app.climate.ClimateScheduleAddUseCase
import app.climate.ClimateScheduleDaysUseCase
import app.climate.ClimateScheduleDetailUseCase
import app.climate.ClimateScheduleEditState
import app.climate.ClimateScheduleUpdateUseCase
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWrapper
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import events.EventHandler
import kotlinx.coroutines.flow.Flow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.analytics.utils.ClimateTypeConstants
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_ADD
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import app.resources3.StringResourceIds
import app.screen.LocalTimeout
import ui.tabs.TabItem
import timer.Countdown
import app.analytics2.TrackingProperty
import evnonor.SimpleUseCase
import evnonor.VehicleVisibilityUseCase

/**
 * Implements ScheduleModifyListener so the schedule UI's date and day pickers write straight into
 * the days use case. Parameter and temperature callbacks do nothing here.
 */
class ModifyClimateScheduleStellantisVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ClimateScheduleDaysUseCase,
    private val addClimateScheduleUC: ClimateScheduleAddUseCase,
    private val updateClimateScheduleUC: ClimateScheduleUpdateUseCase,
    private val setCanShowBasicClimateDisclaimerUC: VehicleVisibilityUseCase,
    private val deleteClimateScheduleUC: ClimateScheduleDetailUseCase,
    private val localEventsManager: EventHandler
) : ModifyClimateScheduleBaseVM(), ScheduleModifyListener {

    /**
     * One receiver instance serves every action, so unregisterSilentPush and onCleared can remove
     * it whichever action registered it.
     */
    private val silentPushReceiver: EventHandler.Receiver = SilentPushReceiver()

    /**
     * Null until the first request reports a state. Each startTimeout call cancels the running
     * countdown before replacing it.
     */
    private var countDownTimer: Countdown? = null

    override val items = ObservableFieldKt<List<TabItem>>(emptyList())

    override val selectedTab: ObservableInt = ObservableInt(0)

    override val tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun unregisterSilentPush() {
        localEventsManager.unregister(silentPushReceiver)
    }

    private fun cancelTimeout() {
        countDownTimer?.cancel()
    }

    /**
     * Where a failure came from. SILENT_PUSH is a final non-success push status, REQUEST is an
     * error from the use-case flow, and TIMEOUT means the countdown ended first. handleError uses
     * it to decide whether a dialog is shown.
     */
    enum class Source { SILENT_PUSH, REQUEST, TIMEOUT }

    /**
     * Acts only on final statuses. Any other status, such as an in-progress update, leaves the
     * receiver registered and the countdown running, so later pushes are still received. Both
     * final branches unregister and cancel first, so neither a late push nor the timer can produce
     * a second outcome.
     */
    fun handlePushStatus(eventStatus: String?, action: StellantisClimateScheduleEvents) {
        when (PushStatus.fromStatus(eventStatus)) {
            PushStatus.COMPLETED -> {
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                showSavedState()
            }

            PushStatus.ERROR, PushStatus.INTERRUPTED, PushStatus.TIMEOUT, PushStatus.TERMINATED -> {
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                // A push failure carries no service errors, so an empty list is passed. For add or
                // edit, handleSaveError still shows the save error dialog.
                handleError(
                    errors = emptyList(),
                    action = action,
                    source = Source.SILENT_PUSH
                )
            }

            else -> {
                //Nothing to do
            }
        }
    }

    /**
     * onTick is empty, so the tick interval has no visible effect; only onFinish matters.
     */
    private fun startTimeout(events: StellantisClimateScheduleEvents) {
        countDownTimer?.cancel()
        countDownTimer = object : Countdown(
            SILENT_PUSH_TIMEOUT_MS,
            TIMEOUT_TICK_INTERVAL_MS
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Runs when no final push arrived in time. The UnexpectedError dialog is set here
            // because handleError's TIMEOUT branch only logs analytics.
            override fun onFinish() {
                unregisterSilentPush()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                handleError(
                    errors = emptyList(),
                    action = events,
                    source = Source.TIMEOUT
                )
            }
        }.apply { start() }
    }

    /**
     * The filter holds only this action's eventAction, so pushes for the other two schedule
     * actions are not delivered while this request waits. The countdown starts after registration.
     */
    private fun registerSilentPush(action: StellantisClimateScheduleEvents) {

        localEventsManager.register(
            silentPushReceiver,
            EventHandler.ReceiverFilter(listOf(action.eventAction), emptyList())
        )

        startTimeout(action)
    }

    /**
     * For TIMEOUT only analytics are logged, since the countdown has already raised the dialog.
     * For REQUEST and SILENT_PUSH, a delete failure shows the delete error dialog. An add or edit
     * failure goes to handleSaveError, which picks its log by isDatePickerVisible rather than by
     * action.
     */
    fun handleError(
        source: Source,
        errors: List<Resource.Error<*>>,
        action: StellantisClimateScheduleEvents
    ) {
        if (source == Source.TIMEOUT) {
            logErrorAnalytics()
            when (action) {
                STELLANTIS_CLIMATE_SCHEDULE_DELETE -> logModifyErrorOne()
                STELLANTIS_CLIMATE_SCHEDULE_ADD -> logAddErrorOne()
                STELLANTIS_CLIMATE_SCHEDULE_EDIT -> logModifyErrorTwo()
            }
        } else {
            when (action) {
                STELLANTIS_CLIMATE_SCHEDULE_DELETE -> {
                    logModifyErrorOne()
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorTitle = DialogTextModel(StringResourceIds.error_error),
                        errorMessage = DialogTextModel(StringResourceIds.remoteclimate_delete_schedule_error_description)
                    )
                }

                STELLANTIS_CLIMATE_SCHEDULE_ADD,
                STELLANTIS_CLIMATE_SCHEDULE_EDIT ->
                    errors.handleSaveError()
            }
        }
    }

    /**
     * Reports the timeout as an error message event with LocalTimeout as the base error id. The
     * screen type is MODIFY when the date picker is visible and ADD otherwise.
     */
    private fun logErrorAnalytics() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
                    if (isDatePickerVisible.get())
                        ClimateScheduleAnalyticsScreenType.MODIFY
                    else ClimateScheduleAnalyticsScreenType.ADD
                )
            ),
            baseErrorId = LocalTimeout,
            properties = listOf(
                TrackingProperty.ClimateTypeProperty(ClimateTypeConstants.STELLANTIS.key),
            )
        )
    }

    /**
     * An inner class, so its callbacks reach the view model's subtitleLabel and handlers directly.
     * Intents whose action matches none of the three events are ignored.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {

                STELLANTIS_CLIMATE_SCHEDULE_ADD.eventAction -> {
                    handleEvent(intent!!, STELLANTIS_CLIMATE_SCHEDULE_ADD)
                }

                STELLANTIS_CLIMATE_SCHEDULE_EDIT.eventAction -> {
                    handleEvent(intent!!, STELLANTIS_CLIMATE_SCHEDULE_EDIT)
                }

                STELLANTIS_CLIMATE_SCHEDULE_DELETE.eventAction -> {
                    handleEvent(intent!!, STELLANTIS_CLIMATE_SCHEDULE_DELETE)
                }

            }

        }

        private fun handleEvent(intent: Intent, action: StellantisClimateScheduleEvents) {
            val status = intent.getStringExtra("status")
            // Only pushes whose "vin" extra matches subtitleLabel, ignoring case, are acted on or
            // logged. subtitleLabel comes from state.category in handleFetchedData.
            if (intent.getStringExtra("vin").equalsIgnoreCase(subtitleLabel)) {
                handlePushStatus(status, action)
                logSilentPushAnalytics(status.orEmpty())
            }
        }
    }

    /**
     * Only start time and days reach the use case; changes to parameters and temperature are
     * dropped.
     */
    override fun onParameterChanged(
        category: ClimateCategory?,
        param: ClimateParameter?,
        isChecked: Boolean
    ) = Unit

    override fun onTemperatureSelected(temperature: Int) = Unit

    override fun onDateSelected(dateTimeUTC: DateTime) = useCase.setStartTime(dateTimeUTC)

    override fun onDaysSelected(list: List<Day>) = useCase.setDays(list)

    /**
     * Drops nothing itself. It asks the view to show the disclaimer, passing the title and whether
     * the date picker is visible; setDisclaimerShown is the method that later sends the schedule.
     */
    override fun discardEdits() {
        eventLiveData.value = ScheduleModifyViewModel.ModifyEvent.ShowDisclaimer(
            titleLabel,
            false,
            isDatePickerVisible.get()
        )
    }

    /**
     * Same order as the base's onCancelClicked: the disclaimer step first when it is due, then an
     * existing schedule is edited and a new one saved.
     */
    override fun onSaveClicked() {
        when (editing) {
            true -> discardEdits()
            false -> if (isDatePickerVisible.get()) editSchedule() else saveSchedule()
        }
    }

    /**
     * Passes subtitleLabel and false to the visibility use case. Each state update then sends the
     * schedule through handleDisclaimerResult, while errors are only logged.
     */
    override fun setDisclaimerShown() {
        launchSubscribeState(
            function = { setCanShowBasicClimateDisclaimerUC.observeVisibility(subtitleLabel, false) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::handleDisclaimerResult
        )
    }

    /**
     * The result value is never read. Any state update sends the schedule: an edit when the date
     * picker is visible, an add otherwise.
     */
    private fun handleDisclaimerResult(result: SimpleUseCase) = when (isDatePickerVisible.get()) {
        false -> saveSchedule()
        true -> editSchedule()
    }

    /**
     * Each emitted edit state is handled by handleFetchedData, and load errors are only logged.
     */
    override fun bindSchedule(dataToModify: ClimateSchedule?) {
        launchSubscribeState(
            function = { useCase.loadSchedule(dataToModify) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::handleFetchedData
        )
    }

    private fun handleFetchedData(state: ClimateScheduleEditState) {
        // subtitleLabel set here is the value that push "vin" extras are compared against.
        titleLabel = state.description
        // onSaveClicked reads editing to decide whether the disclaimer step comes before sending.
        editing = state.isValid
        subtitleLabel = state.category

        setSchedule(state.data)

        (events.get() as DataAdapter<ModifyClimateScheduleItemWrapper>?)?.setList(
            ClimateScheduleItemBuilder.buildNewItems(
                state
            )
        )
    }

    override fun saveSchedule() {
        // Nothing is sent or logged until a schedule has been loaded into originalData.
        originalData?.let {
            // The push receiver is registered in invokeAction, and only after the flow reports a
            // state.
            invokeAction(pushAction = STELLANTIS_CLIMATE_SCHEDULE_ADD, action = { addClimateScheduleUC.saveSchedule(it) })
            logSaveClicked()
        }
    }

    override fun editSchedule() {
        originalData?.let {
            invokeAction(
                pushAction = STELLANTIS_CLIMATE_SCHEDULE_EDIT,
                action = { updateClimateScheduleUC.updateSchedule(it) })
            logSaveClicked()
        }
    }

    override fun deleteSchedule() {
        // The request is skipped when originalData or its scheduleNo is null.
        originalData?.scheduleNo?.toInt()?.let { id ->
            invokeAction(
                pushAction = STELLANTIS_CLIMATE_SCHEDULE_DELETE,
                action = { deleteClimateScheduleUC.observeSchedule(id) })
            logDeleteClicked()
        }
    }

    /**
     * Every send path runs through here with its push action. An error is logged and goes to
     * handleError as REQUEST. Each state update registers the receiver and restarts the countdown.
     * Loading changes go to applyLoadingState.
     */
    @VisibleForTesting
    fun invokeAction(
        pushAction: StellantisClimateScheduleEvents,
        action: () -> Flow<UseCaseState>
    ) {
        launchSubscribeState(
            function = { action() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UseCaseState>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: UseCaseState?
                ) {
                    errors.logErrors(ModifyClimateScheduleStellantisVM::class.java)
                    handleError(
                        errors = errors,
                        action = pushAction,
                        source = Source.REQUEST
                    )
                }
            },
            onStateUpdate = { state ->
                registerSilentPush(pushAction)
            },
            onStateLoading = ::applyLoadingState
        )
    }

    // After a request without errors the loading screen stays up until the silent push arrives.
    private fun applyLoadingState(isLoading: Boolean, state: UseCaseState) {
        // Example: isLoading true gives true. isLoading false with no errors also gives true, so
        // the screen keeps waiting for the push. isLoading false with errors gives false.
        loadingScreenEvent.value = if (!isLoading) state.errors.isEmpty() else isLoading
    }

    /**
     * Reached only from a COMPLETED push status, after the receiver and countdown have been
     * stopped.
     */
    fun showSavedState() {
        eventLiveData.value = ScheduleModifyViewModel.ModifyEvent.Dismiss
    }

    /**
     * Used for add and edit failures from REQUEST and SILENT_PUSH. The error list is never read,
     * so an empty list from a push failure shows the same dialog as a service error.
     */
    override fun List<Resource.Error<*>>.handleSaveError() {
        when (isDatePickerVisible.get()) {
            true -> logModifyErrorTwo()
            false -> logAddErrorOne()
        }
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(StringResourceIds.remoteclimate_save_schedule_error_description)
        )
    }

    /**
     * Stops the countdown and drops the receiver, so neither can update this view model after it
     * is cleared.
     */
    override fun onCleared() {
        cancelTimeout()
        unregisterSilentPush()
        super.onCleared()
    }

    private fun logSilentPushAnalytics(status: String) {
        // IN_PROGRESS updates are not logged, so only the other statuses reach analytics, together
        // with the Stellantis climate type.
        if (status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) return
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.SilentPush,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
                    screen = if (isDatePickerVisible.get())
                        ClimateScheduleAnalyticsScreenType.MODIFY
                    else ClimateScheduleAnalyticsScreenType.ADD
                )
            ),
            properties = listOf(
                TrackingProperty.SilentPushStatusProperty(value = status),
                TrackingProperty.ClimateTypeProperty(value = ClimateTypeConstants.STELLANTIS.key)
            )
        )
    }

    companion object {
        /**
         * 150000 ms is two and a half minutes of waiting for a final push before the timeout path
         * runs.
         */
        private const val SILENT_PUSH_TIMEOUT_MS = 150000L
        private const val TIMEOUT_TICK_INTERVAL_MS = 10000L
    }
}
