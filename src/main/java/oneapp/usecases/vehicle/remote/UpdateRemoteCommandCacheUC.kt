package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.VehicleRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import alvira.RemoteCommandState
import alvira.RemoteCommandVehicleStateUseCase
import java.util.UUID

/**
 * Use case to update the cache of the remote command states.
 */
class UpdateRemoteCommandCacheUC(
    private val repository: VehicleRepository2,
) : RemoteCommandVehicleStateUseCase {
    // Every update carries a fresh id, so the state flow emits even when equal data is submitted again
    private val stateFlow = MutableStateFlow(UpdateState(UUID.randomUUID(), null))

    /* Data updating method */

    override fun updateVehicleState(data: RemoteCommandVehicleStateDetails) {
        stateFlow.value = UpdateState(UUID.randomUUID(), data)
    }

    /* Use case invocation method */

    override operator fun invoke(): Flow<RemoteCommandState> {
        return runFlow(
            startWith = RemoteCommandCacheUCPersistState(
                isLoading = true,
            ),
            onError = { it.toErrorState() },
        ) {
            // The initial state has null data, so the first emission is an empty list and no
            // repository write. StateFlow conflates, so a slow write may skip intermediate updates
            // and only write the latest.
            stateFlow.map { sendUCState ->
                val writeAggregator = sendUCState.data?.let { data ->
                    repository.sendVehicleStateCommand(data)
                }
                // No data yet, or a null write result, yields an empty list rather than an error.
                RemoteCommandCacheUCPersistState(
                    errors = writeAggregator?.collectSources() ?: emptyList(),
                )
            }
        }
    }

    /* Helper methods */

    private fun Throwable.toErrorState() = RemoteCommandCacheUCPersistState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase())),
    )

    /**
     * uuid is never read; it only takes part in the generated equals, so equal data still counts
     * as a new value.
     */
    private data class UpdateState(
        private val uuid: UUID,
        val data: RemoteCommandVehicleStateDetails?,
    )
}
