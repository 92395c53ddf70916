/*
 * Streams the result of unlocking a public charging station for the selected vehicle. For each
 * emission of the vehicle rule stream, it either reports that emission's errors or, when a VIN is
 * present, calls the repository's unlockStation with it and wraps the returned status and errors
 * in a StopPublicChargingUCState. runFlow is given a loading state and an onError mapper that
 * builds a generic-source error state.
 */
package oneapp.usecases.unifiedmap.stations

import charging.ChargingFlagUseCase
import charging.ChargingStationStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.poi2.UnlockStationStatus
import app.vehicle.VehicleRuleUseCase

class StopPublicChargingUC(
    private val poiRepository: ChargingStationRepository,
    private val selectedVehicleUC: VehicleRuleUseCase,
) : ChargingStationStreamUseCase {

    data class StopPublicChargingUCState(
        override val isLoading: Boolean = false,
        val chargingStatus: UnlockStationStatus? = null,
        override val errors: List<Resource.Error<*>> = emptyList(),
    ) : ChargingFlagUseCase

    override fun invoke(): Flow<ChargingFlagUseCase> {
        val loadingState = StopPublicChargingUCState(isLoading = true)

        return runFlow(loadingState, onError = { t ->
            StopPublicChargingUCState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic())))
        }) {
            val flow = selectedVehicleUC.observeRules(false, VehicleAggregatorRule.General)

            flow.loadingFlow().map { stateResult ->
                val rule = stateResult.aggregator
                val vin = rule?.vin

                // An emission with no VIN and no error yields a state with no status and the rule
                // stream's errors, which may be empty.
                if (stateResult.hasError() || vin == null) {
                    return@map StopPublicChargingUCState(isLoading = false, chargingStatus = null, errors = stateResult.errors)
                }

                // Runs once per qualifying emission, so a repeated VIN triggers another call.
                val dataResult = poiRepository.unlockStation(vin)
                val status = dataResult.remoteSource.data

                StopPublicChargingUCState(isLoading = false, chargingStatus = status, errors = dataResult.errors)
            }
        }
    }
}
