/*
 * Base view model for screens that update or delete an EV charging schedule and then wait for a
 * push result that confirms it. updateSchedule and deleteSchedule record their payload in
 * pendingActions and call invokeAction, which runs the request flow. Each successful state
 * registers for the matching push event under eventKey and starts a 150-second timeout.
 * handlePushStatus ends the wait when a push status arrives, and the timer ends it otherwise.
 * Every ending unregisters events, clears loading, reports to onActionFailed or onActionSucceeded
 * with a Source, and removes the pending entry.
 */
package oneapp.app.ui.brilelix.ui.schedule.base

import androidx.annotation.VisibleForTesting
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.usecases.EvPhevStatusSummaryUseCase
import app.usecases.ScheduleUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import events.EventHandler
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import timer.Countdown

abstract class EvScheduleBaseVM(
    private val deleteEvScheduleUC: ScheduleUseCase,
    private val updateEvScheduleUC: EvPhevStatusSummaryUseCase,
    private val localEventsManager: EventHandler,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel() {

    /**
     * Holds at most one running timeout, because starting a new one cancels the previous one.
     */
    private var timeoutTimer: Countdown? = null

    /**
     * The same key is used to register for push events and to unregister them.
     */
    abstract val eventKey: EventHandler.Receiver

    /**
     * Holds one entry per action type: a schedule for updates or an item id for deletes. A second
     * request of the same type replaces the first entry, and each end of the wait removes it.
     */
    val pendingActions = mutableMapOf<NativeConstants.ActionEvents, Any>()

    // Listens for the push result of the action and starts the timeout timer
    private fun publishPushAction(pushAction: NativeConstants.ActionEvents) {
        // Only the action's own push event is listened for; the second filter list stays empty.
        localEventsManager.register(
            eventKey,
            EventHandler.ReceiverFilter(listOf(pushAction.eventAction), emptyList())
        )
        startTimeoutTimer(pushAction)
    }

    /**
     * Runs on every state the request flow emits, so each emission registers the receiver again
     * and restarts the timeout.
     */
    private fun onPushActionSuccess(
        pushAction: NativeConstants.ActionEvents, @Suppress("UNUSED_PARAMETER") it: UseCaseState
    ) {
        publishPushAction(pushAction)
    }

    private fun updateLoadingState(
        loading: Boolean,
        state: UseCaseState
    ) {
        // A request that finishes without errors keeps the loading screen on while the push result
        // is awaited. Only an errored state, handlePushStatus or the timeout turns it off.
        loadingScreenEvent.value = when {
            loading -> true
            loading.not() && state.errors.isEmpty() -> true
            loading.not() && state.errors.isNotEmpty() -> loading
            else -> loading
        }
    }

    private fun startTimeoutTimer(action: NativeConstants.ActionEvents) {
        timeoutTimer?.cancel()
        // 2 × 60 000 + 30 000 = 150 000 ms, which is two and a half minutes; the ticks every 10
        // 000 ms do nothing.
        timeoutTimer = object : Countdown(
            millisInFuture = 2 * 60 * 1000 + 30 * 1000,
            countDownInterval = 10 * 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            // With no push result in time, the wait ends as a failure reported with
            // Source.TIMEOUT, after events are dropped, loading is cleared and an unexpected error
            // is shown.
            override fun onFinish() {
                unsubscribeEvents()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                onActionFailed(Source.TIMEOUT, action)
                pendingActions.remove(action)
            }
        }.also { it.start() }
    }

    private fun unsubscribeEvents() {
        localEventsManager.unregister(eventKey)
    }

    private fun cancelTimeoutTimer() {
        timeoutTimer?.cancel()
    }

    /**
     * Stores [data] as a pending update and runs the update request for it.
     * @param data [EvPhevStatus.ChargingSchedule] to be updated
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun updateSchedule(data: EvPhevStatus.ChargingSchedule) {
        val updateSchedule = NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule
        pendingActions[updateSchedule] = data
        invokeAction(updateSchedule) {
            updateScheduleFlow(data)
        }
    }

    private fun updateScheduleFlow(data: EvPhevStatus.ChargingSchedule): Flow<UseCaseState> {
        return updateEvScheduleUC.updateBrileLixSummary(data)
    }

    /**
     * Stores [itemId] as a pending deletion and runs the delete request for it.
     * @param itemId [Int] identifier for the schedule to be deleted
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun deleteSchedule(itemId: Int) {
        val deleteSchedule = NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule
        pendingActions[deleteSchedule] = itemId
        invokeAction(deleteSchedule) {
            fetchScheduleFlow(itemId)
        }
    }

    private fun fetchScheduleFlow(itemId: Int): Flow<UseCaseState> {
        return deleteEvScheduleUC.getSchedule(itemId)
    }

    abstract fun onActionFailed(source: Source, action: NativeConstants.ActionEvents)

    abstract fun onActionSucceeded(source: Source, action: NativeConstants.ActionEvents)

    /**
     * Runs [action] and, once it succeeds, waits for the push result of [pushAction].
     * A failed request is reported through [onActionFailed] with [Source.REQUEST].
     * @param pushAction [NativeConstants.ActionEvents] the request belongs to
     * @param action Lambda that starts the request
     */
    fun invokeAction(
        pushAction: NativeConstants.ActionEvents, action: () -> Flow<UseCaseState>
    ) {
        // A request error reports Source.REQUEST with the push action and clears its pending
        // entry.
        launchSubscribeState(
            function = { action.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UseCaseState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: UseCaseState?) {
                    logErrors(errors, EvScheduleBaseVM::class.java)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                    onActionFailed(Source.REQUEST, pushAction)
                    pendingActions.remove(pushAction)
                }
            },
            onStateUpdate = { onPushActionSuccess(pushAction, it) },
            onStateLoading = ::updateLoadingState
        )
    }

    /**
     * COMPLETED ends the wait as a success. The four failure statuses end it as a failure and show
     * an error. Any other status leaves the receiver, timer and loading state as they are.
     */
    fun handlePushStatus(status: String?, action: NativeConstants.ActionEvents) {
        when (PushStatus.fromStatus(status)) {
            PushStatus.COMPLETED -> {
                unsubscribeEvents()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                onActionSucceeded(Source.SILENT_PUSH, action)
                pendingActions.remove(action)
            }

            PushStatus.ERROR,
            PushStatus.INTERRUPTED,
            PushStatus.TIMEOUT,
            PushStatus.TERMINATED -> {
                unsubscribeEvents()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                onActionFailed(Source.SILENT_PUSH, action)
                pendingActions.remove(action)
            }

            else -> {}
        }
    }

    /**
     * Cancels any running timeout and drops the push receiver before the base cleanup.
     */
    override fun onCleared() {
        cancelTimeoutTimer()
        unsubscribeEvents()
        super.onCleared()
    }

    /**
     * Where an outcome came from: SILENT_PUSH from handlePushStatus, REQUEST from a failed request
     * in invokeAction, TIMEOUT from the timer.
     */
    enum class Source {
        SILENT_PUSH, REQUEST, TIMEOUT
    }

    companion object
}
