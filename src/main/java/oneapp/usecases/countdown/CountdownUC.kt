/*
 * Produces countdown states as a flow: ticker gives runFlow a loading state with the full
 * duration, an error mapper and a channel-based stream. That stream's launched job sends each
 * remaining time, and the job is stored so reset can cancel it.
 */
package oneapp.usecases.countdown

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.countdown.Countdown

class CountdownUC : Countdown {

    /**
     * Only the latest ticker's job is kept, so reset cancels just that one.
     */
    private var job: Job? = null

    override fun reset() {
        job?.cancel()
    }

    override fun ticker(
        duration: Long,
        period: Long,
        unit: TimeUnit,
    ): Flow<app.countdown.CountdownState> = runFlow(
        startWith = createLoadingState(duration, unit),
        onError = { createErrorState(it, unit) },
        stream = { createCountdownFlow(duration, period, unit) },
    )

    private fun createCountdownFlow(duration: Long, period: Long, unit: TimeUnit) =
        channelFlow {
            job = launch {
                val intervalMs: Long = unit.toMillis(period)

                // Emits the remaining time from duration down to zero, waiting one period between values
                ((duration downTo 0 step period) + 0L).distinct().forEach { remaining ->
                    ensureActive()
                    // For duration 10 and period 3 this sends 10, 7, 4, 1 and the appended 0. For
                    // duration 9 the extra 0 is dropped by distinct. period must be positive or
                    // step throws.
                    send(
                        CountdownState(
                            errors = emptyList(),
                            isLoading = false,
                            time = remaining,
                            unit = unit,
                            end = remaining <= 0,
                        )
                    )
                    // The delay also runs after the final zero, so the job ends one period after
                    // end is sent.
                    delay(intervalMs)
                }
            }
        }

    private fun createLoadingState(totalAmount: Long, unit: TimeUnit) = CountdownState(
        errors = emptyList(),
        isLoading = true,
        time = totalAmount,
        unit = unit,
        end = false,
    )

    private fun createErrorState(throwable: Throwable, unit: TimeUnit) = CountdownState(
        errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())),
        isLoading = false,
        time = 0L,
        unit = unit,
        end = false,
    )
}
