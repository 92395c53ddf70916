/*
 * Turns the selected vehicle's charging rule updates into a flow of charging states. invoke hands
 * runFlow a loading start state, a mapper from a throwable to an error state, and the rule flow to
 * run. Each rule emission either triggers a station lock lookup by VIN or passes the rule's own
 * errors through. ChargingStatusUCState carries the loading flag, the station status and the
 * errors, and exposes the status through getUnlockStationStatus.
 */
package unnamed

import app.poi.aggregate.ChargingStationRepository
import app.poi2.UnlockStationStatus
import app.vehicle.VehicleRuleUseCase
import charging.ChargingSessionUseCase
import charging.ChargingStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal class ChargingStatusUC(
    private val poiRepository: ChargingStationRepository,
    private val selectedVehicleUC: VehicleRuleUseCase,
) : ChargingStreamUseCase {
    /**
     * Observes the selected vehicle and emits the charging status for its VIN.
     */
    override fun invoke(): Flow<ChargingSessionUseCase> {
        return runFlow(
            ChargingStatusUCState(isLoading = true),
            { t -> toErrorState(t) },
            {
                // Each rule emission maps to exactly one state, so the output emits once per rule
                // update.
                selectedVehicleUC.observeRules(false, VehicleAggregatorRule.Charging).loadingFlow().map {
                        val vin = it.aggregator?.vin
                        // Station lookup runs only if the rule result is ready and a VIN exists.
                        if (it.isReady && vin != null) {
                            // The lookup repeats on every ready emission that has a VIN, and its
                            // collected errors are reported together with the remote data.
                            val lockStation = poiRepository.lockStation(vin)
                            val data = lockStation.remoteSource.data
                            ChargingStatusUCState(
                                isLoading = false,
                                chargingStatus = data,
                                errors = lockStation.collectSources()
                            )
                        } else {
                            // Covers both a result that is not ready and a missing VIN;
                            // chargingStatus stays null and only the rule's errors are passed on.
                            ChargingStatusUCState(isLoading = false, errors = it.errors)
                        }

                    }
            }
        )
    }

    data class ChargingStatusUCState(
        override val isLoading: Boolean = false,
        val chargingStatus: UnlockStationStatus? = null,
        override val errors: List<Resource.Error<*>> = emptyList(),
    ) : ChargingSessionUseCase {
        override fun getUnlockStationStatus(): UnlockStationStatus? = chargingStatus
    }

    /**
     * Builds a state with isLoading false, no status, and one error that wraps the throwable and
     * is tagged with DataSource2.UseCase.
     */
    private fun toErrorState(t: Throwable): ChargingStatusUCState {
        return ChargingStatusUCState(
            errors = listOf(Resource.Error<ChargingStatusUCState>(t, DataSource2.UseCase()))
        )
    }
}
