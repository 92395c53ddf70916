package oneapp.usecases.melranix

import app.context.CoroutineDispatchers
import app.mileage.MelraNixRepository2
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mileage.MileageTimeOutState
import mileage.MelraNixStreamUseCase
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty

/**
 * A long-running use-case that constantly calls and returns the mileage verification status.
 * The function repeatedly checks for the state after the response of the last call and a delay
 * of 10 seconds.
 *
 * OR
 *
 * It stops when the optional timeout is reached; the reached timeout is then reported
 * in the emitted state.
 *
 * @param repository provides the mileage verification status requests.
 */
class GetMelraNixStatusInLoopUC(
    private val repository: MelraNixRepository2,
    contextProvider: CoroutineDispatchers
) : MelraNixStreamUseCase {

    /**
     * Handle to the pending 10-second wait; replaced on every poll, so only the newest one is
     * kept.
     */
    private var timerJob: Job? = null
    private var timeOutJob: Job? = null
    /**
     * Runs the timers only. After clear() cancels it, later launches in it do not run, so this
     * instance cannot poll again.
     */
    private val scope: CoroutineScope = CoroutineScope(contextProvider.ioContext)
    /**
     * Each new random id makes the combine in streamMelraNix run again and call the repository;
     * the initial value triggers the first call.
     */
    private val requestIds = MutableStateFlow(UUID.randomUUID())
    /**
     * Stays None until the time limit expires, then holds the expired timeout so the next emitted
     * state reports it.
     */
    private val timeOutFlow = MutableStateFlow(MelraNixTimeOut.None)

    private fun updateRequestId() {
        requestIds.value = UUID.randomUUID()
    }

    private fun startTimeOut(timeOut: MelraNixTimeOut) {
        // None means no time limit; a null timeOutInSeconds gives a delay of 0, so the timeout
        // fires at once.
        if (timeOut != MelraNixTimeOut.None) {
            timeOutJob = scope.launch {
                delay(TimeUnit.SECONDS.toMillis(timeOut.timeOutInSeconds ?: 0L))
                // Setting the value makes the combine run once more and emit a state carrying this
                // timeout before the timers are stopped.
                timeOutFlow.value = timeOut
                clear()
            }
        }
    }

    private fun startTimer() {
        timerJob = scope.launch {
            // The wait starts only after a response, so calls are 10 s plus request time apart.
            delay(TIMEOUT_MILLIS)

            // Skips the id change if the timer was cancelled during the wait.
            if (this.isActive) {
                updateRequestId()
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    override fun clear() {
        cancelTimer()
        timeOutJob?.cancel()
        scope.cancel()
    }

    override fun streamMelraNix(
        vin: String,
        melraNixTimeOut: MelraNixTimeOut
    ): Flow<MileageTimeOutState> = runFlow(
        GetMelraNixStatusInLoopState(isLoading = true),
        onError = { t ->
            GetMelraNixStatusInLoopState(
                errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))
            )
        }
    ) {
        startTimeOut(melraNixTimeOut)
        timeOutFlow.combine(requestIds) { timeOut, requestId ->
            val state = repository.getState(vin.orEmpty())
            // Cancelling first leaves at most one pending timer, even if both flows change close
            // together.
            cancelTimer()
            startTimer()
            GetMelraNixStatusInLoopState(
                errors = state.collectSources(),
                melraNixStatus = state.sourceData.data,
                melraNixTimeOut = timeOut
            )
        }
    }

    companion object {
        /**
         * 10 seconds, which is 10000 ms.
         */
        private val TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(10)
    }
}
