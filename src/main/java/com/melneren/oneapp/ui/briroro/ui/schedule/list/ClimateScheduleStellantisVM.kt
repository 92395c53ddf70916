/*
 * Runs a climate schedule list for Stellantis vehicles. onDataBound subscribes to the toggle use
 * case and redraws the list on each update. Edit and delete requests go through invokeAction. A
 * successful request does not finish the action: it registers the shared receiver for that
 * action's push event and starts a 150 s countdown, and the loader stays on. The first matching
 * terminal push status, or the end of the countdown, unregisters the receiver, clears the loader
 * and then applies or reverts the change in the list. pendingActions holds the item or id of each
 * action in flight, keyed by event type, so a second request of the same type replaces the first
 * one's entry.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import analytics.AnalyticsEventData
import app.analytics2.TrackingProperty
import app.climate.ClimateScheduleDetailUseCase
import app.climate.ClimateSchedulesLoadedResult
import app.climate.ClimateSchedulesToggleUseCase
import app.climate.ClimateScheduleUpdateUseCase
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract.UiEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import events.EventHandler
import kotlinx.coroutines.flow.Flow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.analytics.utils.ClimateTypeConstants
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE
import oneapp.utilsnative.NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import timer.Countdown

class ClimateScheduleStellantisVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ClimateSchedulesToggleUseCase,
    private val deleteClimateScheduleUC: ClimateScheduleDetailUseCase,
    private val updateClimateScheduleUC: ClimateScheduleUpdateUseCase,
    private val localEventsManager: EventHandler,
) : ClimateScheduleBaseVM(), ScheduleMarker {

    /**
     * Set from the loaded result's title on each update. Incoming pushes are handled only when
     * their "vin" extra matches this value, ignoring case.
     */
    var vin: String = String.empty()
        private set
    /**
     * One receiver instance serves both action types, and every register and unregister call
     * passes this same instance.
     */
    private val silentPushReceiver = SilentPushReceiver()
    private var timer: Countdown? = null
    /**
     * The schedule count from the latest update, which onAddSchedule checks against its limit.
     */
    private var scheduleCount = 0
    /**
     * The value's type depends on the key: a ClimateScheduleWrapped for EDIT and an Int id for
     * DELETE, so readers check the type before casting. The entry is removed when the action ends
     * by request error, push status or countdown.
     */
    val pendingActions: MutableMap<NativeConstants.StellantisClimateScheduleEvents, Any?> = mutableMapOf()

    override fun onDataBound() {
        launchSubscribeState(
            function = { useCase.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ClimateSchedulesLoadedResult>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: ClimateSchedulesLoadedResult?
                ) {
                    // A failed load still updates the disclaimer, with an empty message when no
                    // state is available.
                    actionEvent.value = UiEvent.SetDisclaimerData(state?.message.orEmpty(), false)
                    logErrorToast()
                    // Closing the error dialog sets the Loading event.
                    defaultErrorEvent.value = ErrorEvent.UnexpectedError(closeCallback = {
                        actionEvent.value = UiEvent.Loading
                    })
                }
            },
            onStateUpdate = {
                actionEvent.value = UiEvent.SetDisclaimerData(it.message, false)
                vin = it.title
                scheduleCount = it.data.size
                showSchedules(it.data)
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    override fun onScheduleClicked(data: ClimateSchedule) {
        actionEvent.value = UiEvent.OpenEditSchedule(data)
    }

    override fun onAddSchedule() {
        val size = scheduleCount
        // The limit is four schedules: with 3 the add screen opens, and with 4 the max error
        // dialog is shown and nothing opens.
        if (size >= 4) {
            defaultErrorEvent.value =
                ErrorEvent.CustomError(
                    errorMessage = DialogTextModel(resId = StringResourceIds.remoteclimate_schedules_max_error),
                )
            return
        }
        actionEvent.value = UiEvent.AddSchedule
    }

    override fun onEditSchedule(itemToEdit: ClimateScheduleWrapped) {
        val action = NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT
        // The item is stored before the request starts, so showError can read it even when the
        // request fails at once.
        pendingActions[action] = itemToEdit
        invokeAction(action) {
            // The item is flipped in the list before the vehicle confirms. applyAction repeats the
            // flip with isLoading = false, and showError restores the original isScheduleActive.
            useCase.setScheduleOn(itemToEdit.levelValue, isLoading = true, isOn = !itemToEdit.isScheduleActive)
            // The update sends a copy with isEnabled inverted, while pendingActions keeps the
            // unmodified item for a later revert.
            updateClimateScheduleUC.updateSchedule(itemToEdit.data.copy(isEnabled = !itemToEdit.data.isEnabled))
        }
    }

    override fun onItemClicked(itemId: Int) {
        val action = NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE
        // Stores the id so that applyAction removes the schedule from the list only after the push
        // reports completion.
        pendingActions[action] = itemId
        invokeAction(action) {
            deleteClimateScheduleUC.observeSchedule(itemId)
        }
    }

    /**
     * The receiver filter names only this action's event, and the countdown starts right after
     * registering.
     */
    private fun registerSilentPush(pushAction: NativeConstants.StellantisClimateScheduleEvents) {
        localEventsManager.register(
            silentPushReceiver,
            EventHandler.ReceiverFilter(listOf(pushAction.eventAction), emptyList())
        )
        startTimeout(pushAction)
    }

    private fun unregisterSilentPush() {
        localEventsManager.unregister(silentPushReceiver)
    }

    private fun startTimeout(action: NativeConstants.StellantisClimateScheduleEvents) {
        // Cancelling the previous countdown means only the one held in this field runs, and each
        // new call restarts the 150 s window.
        timer?.cancel()
        // Gives up waiting for the silent push after 150 s.
        timer =
            object : Countdown(
                150000L,
                10000L
            ) {
                // The countdown ticks every 10000 ms, but ticks do nothing; only the finish
                // matters.
                override fun onTick(millisUntilFinished: Long) {}

                // Does the same cleanup as a failing push but passes TIMEOUT to showError, which
                // then sets defaultErrorEvent again for EDIT and DELETE.
                override fun onFinish() {
                    unregisterSilentPush()
                    loadingScreenEvent.value = false
                    defaultErrorEvent.value = ErrorEvent.UnexpectedError()
                    showError(Source.TIMEOUT, action)
                    pendingActions.remove(action)
                }
            }.also { it.start() }
    }

    /**
     * COMPLETED applies the action, while INTERRUPTED, ERROR, TIMEOUT and TERMINATED revert it and
     * show an error. Any other status leaves the receiver, countdown and loader as they are, so
     * waiting goes on.
     */
    fun handleSilentPushStatus(status: String?, action: NativeConstants.StellantisClimateScheduleEvents) {
        when (PushStatus.fromStatus(status)) {
            PushStatus.COMPLETED -> {
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                // applyAction reads the pending entry, so it must run before the entry is removed.
                applyAction(action)
                pendingActions.remove(action)
            }
            PushStatus.INTERRUPTED -> {
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                showError(Source.SILENT_PUSH, action)
                pendingActions.remove(action)
            }
            PushStatus.ERROR, PushStatus.TIMEOUT, PushStatus.TERMINATED -> {
                unregisterSilentPush()
                cancelTimeout()
                loadingScreenEvent.value = false
                showError(Source.SILENT_PUSH, action)
                pendingActions.remove(action)
            }
            else -> {}
        }
    }

    @VisibleForTesting
    fun invokeAction(pushAction: NativeConstants.StellantisClimateScheduleEvents, action: () -> Flow<UseCaseState>) {
        launchSubscribeState(
            function = { action() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UseCaseState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: UseCaseState?) {
                    logErrors(errors, ClimateScheduleStellantisVM::class.java)
                    showError(Source.REQUEST, pushAction)
                    pendingActions.remove(pushAction)
                }
            },
            onStateUpdate = {
                registerSilentPush(pushAction)
            },
            onStateLoading = { isLoading, state ->
                // A successful request keeps the loader until the silent push arrives.
                loadingScreenEvent.value =
                    if (isLoading) true
                    else state.errors.isEmpty()
            }
        )
    }

    /**
     * Stops both the countdown and the receiver, so neither calls back into the view model after
     * it is cleared.
     */
    override fun onCleared() {
        cancelTimeout()
        unregisterSilentPush()
        super.onCleared()
    }

    private fun cancelTimeout() {
        timer?.cancel()
    }

    /**
     * An inner class so it can reach the view model's vin and handlers. It routes by intent action
     * to one of the two event types and ignores any other action.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE.eventAction ->
                    handlePush(this@ClimateScheduleStellantisVM, intent, NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE)
                NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT.eventAction ->
                    handlePush(this@ClimateScheduleStellantisVM, intent, NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT)
            }
        }

        private fun handlePush(vm: ClimateScheduleStellantisVM, intent: Intent?, events: NativeConstants.StellantisClimateScheduleEvents) {
            val status = intent?.getStringExtra("status")
            // A push for a different vin is neither handled nor tracked.
            if (intent?.getStringExtra("vin").equalsIgnoreCase(vm.vin)) {
                vm.handleSilentPushStatus(status, events)
                vm.trackSilentPush(status.orEmpty())
            }
        }
    }

    override fun refresh() {
        useCase.refresh()
    }

    /**
     * A TIMEOUT source also logs a snackbar error. DELETE shows a custom dialog. EDIT first puts
     * the list item back to the pending item's original state, treating a null isScheduleActive as
     * false and a null level as 0, and then shows the generic error.
     */
    fun showError(source: Source, action: NativeConstants.StellantisClimateScheduleEvents) {
        if (source == Source.TIMEOUT) { logErrorSnackbar() }
        when (action) {
            NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE -> {
                logErrorDialog()
                defaultErrorEvent.value = ErrorEvent.CustomError(
                    errorTitle = DialogTextModel(StringResourceIds.error_error),
                    errorMessage = DialogTextModel(StringResourceIds.remoteclimate_delete_schedule_error_description),
                )
            }
            NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT -> {
                logErrorBanner()
                // Example: an item with isScheduleActive true was shown off during the request,
                // and here it is set back to on.
                if (pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] != null && pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] is ClimateScheduleWrapped) {
                    val pendingSchedule = pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] as ClimateScheduleWrapped
                    useCase.setScheduleOn(
                        pendingSchedule.levelValue.orZero(),
                        isLoading = false,
                        isOn = pendingSchedule.isScheduleActive.isTrue(),
                    )
                }
                defaultErrorEvent.value = ErrorEvent.UnexpectedError()
            }
            else -> {}
        }
    }

    /**
     * Makes the list change final. DELETE removes the stored id from the list. EDIT sets the
     * flipped state with isLoading false, so an item that was active ends off.
     */
    fun applyAction(action: NativeConstants.StellantisClimateScheduleEvents) {
        when (action) {
            NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE -> {
                if (pendingActions[STELLANTIS_CLIMATE_SCHEDULE_DELETE] != null && pendingActions[STELLANTIS_CLIMATE_SCHEDULE_DELETE] is Int) {
                    useCase.deleteSchedule(pendingActions[STELLANTIS_CLIMATE_SCHEDULE_DELETE] as Int)
                }
            }
            NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT -> {
                if (pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] != null && pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] is ClimateScheduleWrapped) {
                    useCase.setScheduleOn(
                        scheduleId = (pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] as ClimateScheduleWrapped).levelValue,
                        isLoading = false,
                        isOn = (pendingActions[STELLANTIS_CLIMATE_SCHEDULE_EDIT] as ClimateScheduleWrapped).isScheduleActive.not(),
                    )
                }
            }
            else -> {}
        }
    }

    private fun trackSilentPush(status: String) {
        // In-progress statuses are not tracked. Every other status string, including unknown or
        // empty ones, logs a silent push event with the Stellantis climate type.
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.SilentPush,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.LIST)
                ),
                properties = listOf(TrackingProperty.SilentPushStatusProperty(status),
                    TrackingProperty.ClimateTypeProperty(ClimateTypeConstants.STELLANTIS.key)))
        }
    }

    /**
     * Only TIMEOUT changes what showError does, by adding the snackbar log.
     */
    enum class Source {
        SILENT_PUSH, REQUEST, TIMEOUT;
    }

    companion object
}
