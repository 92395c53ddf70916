/*
 * Polls the repository's status for one vehicle id up to ten times, about three seconds apart, and
 * emits a state after each fetch. A StateFlow holding a random id drives the loop: each new id
 * makes the map fetch again, and a delayed job on the class's own IO scope then writes a fresh id,
 * which starts the next fetch. The attempt counter belongs to the instance, so every stream from
 * it shares one count. clear stops the pending timer and the scope.
 */
package oneapp.usecases.melranix

import app.context.CoroutineDispatchers
import app.mileage.MelraNixRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mileage.MileageCompletionState
import mileage.MileageStreamUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import java.util.UUID
import java.util.concurrent.TimeUnit

class GetMelraNixStatusLimitedTryUC(
    private val melraNixRepository: MelraNixRepository2,
    contextProvider: CoroutineDispatchers,
) : MileageStreamUseCase {
    private val scope = CoroutineScope(contextProvider.ioContext)
    private val refreshTrigger = MutableStateFlow(UUID.randomUUID())
    private var timerJob: Job? = null
    private var attempts = 0

    override fun streamMileage(vin: String): Flow<MileageCompletionState> =
        runFlow(
            GetMelraNixStatusLimitedTryState(isLoading = true),
            ::toErrorState,
        ) {
            // Every new request id fetches the status again; polling stops after 10 attempts
            refreshTrigger.map {
                // Counted before the fetch, so the first emission is attempt 1 and the tenth sets
                // isLastCall and schedules nothing: ten fetches in all.
                attempts++
                val aggregate = melraNixRepository.getState(vin.orEmpty())

                // Cancelling first keeps at most one refresh pending.
                cancelTimer()
                if (attempts < 10) {
                    startTimer()
                }

                GetMelraNixStatusLimitedTryState(
                    errors = aggregate.collectSources(),
                    melraNixStatus = aggregate.sourceData.data,
                    isLastCall = attempts >= 10,
                )
            }
        }

    /**
     * Once the scope is cancelled, later launches do not run, so polling stops even while a stream
     * is still collected.
     */
    override fun clear() {
        cancelTimer()
        scope.cancel()
    }

    private fun refreshRequestId() {
        // A new random UUID differs from the current value, so the StateFlow emits it instead of
        // dropping an equal value.
        refreshTrigger.value = UUID.randomUUID()
    }

    private fun startTimer() {
        timerJob = scope.launch {
            delay(delayMillis)
            if (isActive) {
                refreshRequestId()
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    private fun toErrorState(throwable: Throwable) = GetMelraNixStatusLimitedTryState(
        errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())),
    )

    companion object {
        // 3000 ms, counted from the end of each fetch, so polls are spaced by three seconds plus
        // the fetch time.
        private val delayMillis = TimeUnit.SECONDS.toMillis(3)
    }
}
