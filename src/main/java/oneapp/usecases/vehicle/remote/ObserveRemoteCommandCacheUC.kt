/*
 * Turns the repository's remote-command stream into RemoteCommandCacheUCDataState values. invoke
 * hands runFlow a loading state, a mapper that wraps a thrown error in a Resource.Error with a
 * generic source, and a block that maps each repository emission into a state.
 */
package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.VehicleRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleDataHolder
import alvira.VehicleStatusStreamUseCase

class ObserveRemoteCommandCacheUC(
    private val repository: VehicleRepository2,
) : VehicleStatusStreamUseCase {

    override operator fun invoke(): Flow<VehicleDataHolder> = runFlow(
        RemoteCommandCacheUCDataState(isLoading = true),
        onError = { RemoteCommandCacheUCDataState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Generic()))) },
    ) {
        // Errors pass through unchanged and only the local source's data is used; a null there
        // becomes a default-constructed AlviRaCommandMapWrapper, so data in these states is never
        // null.
        repository.observeRemoteCommands().map { remoteCommands ->
            RemoteCommandCacheUCDataState(
                errors = remoteCommands.errors,
                data = remoteCommands.localSource.data
                    ?: AlviRaCommandMapWrapper(),
            )
        }
    }
}
