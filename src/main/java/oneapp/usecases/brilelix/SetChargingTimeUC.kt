/*
 * Sends a SetChargingTimeCommand carrying the given time through the vehicle repository. The
 * outcome is reported as use-case states that hold only errors.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ChargingCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.DateTime
import app.usecases.ChargingDateUseCase
import app.usecases.EvPhevStatusDataResult
import app.vehicle.aggregators.VehicleRepository2

internal class SetChargingTimeUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : ChargingDateUseCase {

    /**
     * The start state and the error mapper are passed by position. A throwable becomes a single
     * Resource.Error of type DataSource2.UseCase.
     */
    override fun fetchByDate(time: DateTime): Flow<EvPhevStatusDataResult> =
        runSuspend(
            SetChargingTimeUCState(isLoading = true),
            { error: Throwable ->
                SetChargingTimeUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = error,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            }
        ) {
            // The DateTime is wrapped as it is given, with no time-zone change or range check at
            // this point.
            val result = remoteFeaturesRepository.executeRemoteCommand(ChargingCommand.SetChargingTimeCommand(time))
            // The state lists whatever sources the command result collected as errors.
            SetChargingTimeUCState(errors = result.collectSources())
        }
}
