/*
 * Produces a one-shot timeout signal: the flow from invoke waits five seconds and then emits a
 * state with isTimeoutFinished set. The launched wait is kept in job so that clear can cancel it,
 * and the channel flow then completes without the timeout state. runFlow gets a loading start
 * state and a mapper that turns a throwable into one Failure error.
 */
package oneapp.usecases.melranix

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import mileage.MileageResetUseCase
import oneapp.usecases.melranix.StartMelraNixSuccessTimeoutState
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class StartMelraNixSuccessTimeoutUC(
): MileageResetUseCase {
    /**
     * Set only once the flow from invoke is collected; before that it is null and clear does
     * nothing.
     */
    private var job: Job? = null

    override fun clear() {
        job?.cancel()
    }

    override fun invoke(): Flow<StartMelraNixSuccessTimeoutState> {
        return runFlow(
            startWith = StartMelraNixSuccessTimeoutState(
                isLoading = true,
            ),
            { t ->
                StartMelraNixSuccessTimeoutState(
                    errors = listOf(Resource.Error<Nothing>(t, DataSource2.Failure())),
                )
            },
        ) {
            channelFlow {
                job = launch {
                    // 5 seconds converts to 5000 ms.
                    val timeOutMillis = TimeUnit.SECONDS.toMillis(5L)
                    delay(timeOutMillis)
                    send(
                        StartMelraNixSuccessTimeoutState(
                            isTimeoutFinished = true,
                        )
                    )
                }
            }


        }
    }

    companion object {

    }
}
