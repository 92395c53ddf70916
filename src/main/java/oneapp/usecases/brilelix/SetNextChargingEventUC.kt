/*
 * Sends a ReserveChargeCommand built from a NextChargingEvent through the vehicle repository. The
 * outcome is reported as use-case states that hold only errors.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ChargingCommand
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.ChargingStatusResult
import app.usecases.EvPhevStatusDetailUseCase
import app.vehicle.aggregators.VehicleRepository2

internal class SetNextChargingEventUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : EvPhevStatusDetailUseCase {

    /**
     * The start state is loading, and any thrown error becomes a state with one Resource.Error of
     * type DataSource2.UseCase.
     */
    override fun updateBrileLixDetail(data: EvPhevStatus.NextChargingEvent): Flow<ChargingStatusResult> =
        runSuspend(
            SetNextChargingEventUCState(isLoading = true),
            { error: Throwable ->
                SetNextChargingEventUCState(errors = listOf(Resource.Error<Nothing>(throwable = error, type = DataSource2.UseCase())))
            }
        ) {
            // The whole NextChargingEvent is wrapped into the command without changes.
            val result = remoteFeaturesRepository.executeRemoteCommand(ChargingCommand.ReserveChargeCommand(data))
            // The state lists the command result's collected sources as errors.
            SetNextChargingEventUCState(errors = result.collectSources())
        }
}
