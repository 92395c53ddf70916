/*
 * Polls the vehicle cache for cyvilix status and emits each result as a state. invoke stores
 * ignoreErrors and passes runFlow three things: a loading start state, errorState as the mapper
 * for throwables, and a channelFlow. That channelFlow launches a loop which either sends a final
 * state with the cache's collected errors and stops, or sends an error-free state, sets
 * ignoreErrors to true, waits five seconds and polls again. cancel stops the job of the latest
 * collection.
 */
package oneapp.usecases.tess

import app.cyvilix.ErrorPolicyFlowUseCase
import app.cyvilix.CyvilixUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import oneapp.domain.dto.vehicle.isArmed
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class GetCyvilixStatusUC(
    private val vehicleRepository: VehicleAggregatorRepository
) : ErrorPolicyFlowUseCase {

    /**
     * Every collection overwrites this field, so it holds only the job of the most recent
     * collection.
     */
    private var job: Job? = null
    private var ignoreErrors = false

    override fun invoke(ignoreErrors: Boolean): Flow<CyvilixUseCase> {
        // Each invocation resets ignoreErrors, an instance field shared across calls.
        this.ignoreErrors = ignoreErrors
        return runFlow(
            GetCyvilixStatusState(isLoading = true),
            { it.let(::errorState) }
        ) {
            channelFlow<GetCyvilixStatusState> {
                // Per-collection flag, so each collector runs and ends its own loop.
                val collecting = AtomicBoolean(true)
                job = launch {
                    while (collecting.get()) {
                        val vehicleCache = vehicleRepository.loadVehicleCache()
                        val remoteSource = vehicleCache.remoteSource
                        val data = remoteSource.data
                        val cyvilix = data
                        val state = cyvilix?.state
                        // Report the result and stop polling unless an unarmed cyvilix was found
                        // or errors are ignored while the cache still has sources.
                        if ((cyvilix == null || state == null || state.isArmed) &&
                            (!this@GetCyvilixStatusUC.ignoreErrors || !vehicleCache.hasSources())
                        ) {
                            send(
                                GetCyvilixStatusState(
                                    isLoading = false,
                                    errors = vehicleCache.collectSources(),
                                    cyvilix = cyvilix
                                )
                            )
                            collecting.set(false)
                        } else {
                            send(
                                GetCyvilixStatusState(
                                    isLoading = false,
                                    errors = emptyList(),
                                    cyvilix = cyvilix
                                )
                            )
                            // From here on the second clause reduces to the cache having no
                            // sources. Polling then ends only when a missing or armed cyvilix
                            // meets a cache without sources.
                            this@GetCyvilixStatusUC.ignoreErrors = true
                            // cool down time
                            delay(5000L)
                        }
                    }
                }
            }
        }
    }

    /**
     * This cancels only the last stored job. Earlier collections keep looping until their own stop
     * condition holds.
     */
    override fun cancel() {
        job?.cancel()
    }

    /**
     * A throwable from the use case becomes one use-case-sourced error with no cyvilix.
     */
    private fun errorState(throwable: Throwable) = GetCyvilixStatusState(
        isLoading = false,
        errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())),
        cyvilix = null
    )

    companion object
}
