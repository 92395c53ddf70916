/*
 * Sends one climate-control request and returns a flow of states. It starts with a loading state,
 * then emits the repository's collected sources with the remote result. A throwable becomes one
 * Remote-sourced error state.
 */
package oneapp.usecases.vehicle.remote

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.aggregators.SendRemoteClimateControlAggregator
import app.vehicle.aggregators.VehicleRepository2
import alvira.ClimateControlResult
import alvira.ClimateControlUseCase

internal class SendRemoteClimateControlUC(private val remoteFeaturesRepository: VehicleRepository2) :
    ClimateControlUseCase {
    override fun sendClimateControl(data: RemoteClimateControl): Flow<ClimateControlResult> =
        runSuspend(
            startWith = SendRemoteClimateControlUCState(isLoading = true),
            onError = { SendRemoteClimateControlUCState(listOf(Resource.Error<Nothing>(it, DataSource2.Remote()))) }
        ) {
            // The repository may return null; the state then has an empty error list and a null
            // result.
            val resource: SendRemoteClimateControlAggregator? =
                remoteFeaturesRepository.setClimateControl(data)
            SendRemoteClimateControlUCState(resource?.collectSources().orEmpty(), result = resource?.remoteSource?.data)
        }
}
