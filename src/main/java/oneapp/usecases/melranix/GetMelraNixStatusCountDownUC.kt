/*
 * Runs a per-second countdown alongside a MelraNix status stream and merges both into
 * GetMelraNixStatusCountDownState values. verifyMileage works out the seconds left, puts them in
 * the initial loading state, and then combines the stream with the timer; clear is passed straight
 * to the stream use case.
 */
package oneapp.usecases.melranix

import app.datetime.DateFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import mileage.MileageCountdownUseCase
import mileage.MileageStatus
import mileage.MelraNixStreamUseCase
import melranix.MelraNixCountDown
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import java.util.concurrent.TimeUnit

class GetMelraNixStatusCountDownUC(
    private val getMelraNixStatusInLoopUC: MelraNixStreamUseCase,
    private val dateTimeManager: DateFormatter,
) : MileageCountdownUseCase {

    // Seconds still left of the timeout since the stored time stamp; the full timeout (default 90) otherwise.
    private fun getRemainingSeconds(melraNixCountDown: MelraNixCountDown?): Int {
        melraNixCountDown?.timeStamp?.let { timeStamp ->
            val timeout = melraNixCountDown.timeout ?: 90
            // Elapsed seconds are getZoneOffset() minus the time stamp, read as milliseconds and
            // truncated; for example, timeout 90 and a 30000 ms gap give 60.
            val remainingSeconds = timeout - TimeUnit.MILLISECONDS.toSeconds(
                dateTimeManager.getZoneOffset() - timeStamp
            )
            // A result of zero or less, or one not below the timeout, falls back to the full
            // timeout, so a 120 s gap with timeout 90 yields 90.
            return if (remainingSeconds < timeout && remainingSeconds > 0) remainingSeconds.toInt() else timeout
        } ?: return (melraNixCountDown?.timeout ?: 90)
    }

    /**
     * Counts from timerStart - 1 down to 0 and delays each value by one second, so 60 gives 59..0
     * over 60 seconds; conflate keeps only the latest value for a slow collector.
     */
    private fun getTimerFlow(timerStart: Int): Flow<Int> = timerStart.minus(1).downTo(0)
        .asFlow()
        .onEach {
            delay(1000)
        }.conflate()

    override fun clear() = getMelraNixStatusInLoopUC.clear()

    companion object {}

    override fun verifyMileage(
        vin: String,
        melraNixCountDown: MelraNixCountDown?
    ): Flow<MileageStatus> {
        val timeRemaining = getRemainingSeconds(melraNixCountDown)
        return runFlow(
            GetMelraNixStatusCountDownState(isLoading = true, countDown = timeRemaining),
            { t ->
                GetMelraNixStatusCountDownState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = t,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            }
        ) {
            // combine emits only after both flows have emitted, then again on each new value from
            // either, pairing the latest status with the latest tick.
            combine(
                getMelraNixStatusInLoopUC.streamMelraNix(vin),
                getTimerFlow(timeRemaining)
            ) { statusState, timer ->
                GetMelraNixStatusCountDownState(
                    errors = statusState.errors,
                    isLoading = statusState.isLoading,
                    melraNixStatus = statusState.status,
                    countDown = timer
                )
            }
        }
    }
}
