/*
 * Sends one remote command as a flow of states: a loading state, then the aggregator's collected
 * sources with its remote data, or a single Remote-sourced error state built from any throwable.
 */
package oneapp.usecases.vehicle.remote

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.aggregators.SendRemoteCommandAggregator
import app.vehicle.aggregators.VehicleRepository2
import alvira.RemoteCommandResult
import alvira.RemoteCommandSender

class SendRemoteCommandUC(private val remoteFeaturesRepository: VehicleRepository2) :
    RemoteCommandSender {

    override fun sendCommand(data: RemoteCommand): Flow<RemoteCommandResult> = runSuspend(
        startWith = SendRemoteCommandUCState(isLoading = true),
        onError = { SendRemoteCommandUCState(listOf(Resource.Error<Nothing>(it, DataSource2.Remote()))) },
        function = {
            val resource: SendRemoteCommandAggregator = remoteFeaturesRepository.sendRemoteCommand(data)
            SendRemoteCommandUCState(resource.collectSources(), result = resource.remoteSource.data)
        }
    )
}
