package oneapp.usecases.vehicle.remote

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import remotefeatures.RemoteCommandResponse
import app.vehicle.aggregators.VehicleRepository2
import alvira.CommandResult
import alvira.RemoteCommandSender

class SendRemoteCommandUC(private val remoteFeaturesRepository: VehicleRepository2) :
    RemoteCommandSender {

    /**
     * Both the errors and the data come from one sendRemoteCommand response. A thrown failure
     * becomes a one-element network error list instead.
     */
    override fun sendCommand(data: RemoteCommand): Flow<CommandResult> = withFallback(
        default = SendRemoteCommandUCState(isLoading = true),
        onError = { SendRemoteCommandUCState(listOf(Resource.Error<Nothing>(it, DataSource2.Remote()))) },
        block = {
            val resource: RemoteCommandResponse = remoteFeaturesRepository.sendRemoteCommand(data)
            SendRemoteCommandUCState(resource.errors, data = resource.remoteSource.data)
        }
    )
}
