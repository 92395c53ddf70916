/*
 * Sends the charge-now remote command through the vehicle repository and reports the outcome as a
 * flow of TormeVikUiState values. invoke gives runSuspend a loading start state, errorState for
 * thrown errors, and a block that runs executeRemoteCommand with ChargingCommand.ChargeNowCommand.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ChargingCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.ChargingSessionResult
import app.usecases.ChargingStateUseCase
import app.vehicle.aggregators.VehicleRepository2

class EvChargeNowUC(
    private val remoteFeaturesRepository: VehicleRepository2
) : ChargingStateUseCase {

    /**
     * Maps a thrown error to a TormeVikUiState carrying one Resource.Error typed
     * DataSource2.UseCase, the same shape the success path builds from collected sources.
     */
    private fun errorState(error: Throwable) =
        TormeVikUiState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )

    override fun invoke(): Flow<ChargingSessionResult> =
        runSuspend(
            startWith = TormeVikUiState(isLoading = true),
            onError = this::errorState
        ) {
            // The command takes no input from the caller; only the result's collected errors reach
            // the state.
            remoteFeaturesRepository.executeRemoteCommand(ChargingCommand.ChargeNowCommand).let {
                TormeVikUiState(errors = it.collectSources())
            }
        }
}
