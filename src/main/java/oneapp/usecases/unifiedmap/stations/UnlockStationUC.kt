/*
 * Unlocks a charging station for the selected vehicle: invoke observes the vehicle's rules and
 * maps each vehicle state either to a repository unlock using its VIN or to the vehicle's errors,
 * wrapped in UnlockStationState.
 */
package oneapp.usecases.unifiedmap.stations

import app.poi2.UnlockStationStatus
import charging.ChargingStationUseCase
import charging.VehicleFuelUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.vehicle.VehicleRuleUseCase

class UnlockStationUC(
    private val poiRepository: ChargingStationRepository,
    private val selectedVehicleUC: VehicleRuleUseCase,
) : ChargingStationUseCase {

    /**
     * State for one emission; loading and unlockStationStatus stay private and are read through
     * isLoading and chargingSession.
     */
    data class UnlockStationState(
        private val loading: Boolean = false,
        private val unlockStationStatus: UnlockStationStatus? = null,
        override val fuelType: VehicleGeneral.FuelType? = null,
        override val errors: List<Resource.Error<*>> = listOf(),
    ) : VehicleFuelUseCase {
        override val isLoading: Boolean
            get() = loading

        override val chargingSession: UnlockStationStatus?
            get() = unlockStationStatus

        /**
         * Prints under the UnlockStationUCState name and labels loading as isLoading.
         */
        override fun toString(): String =
            "UnlockStationUCState(isLoading=$loading, unlockStationStatus=$unlockStationStatus, " +
                "fuelType=$fuelType, errors=$errors)"
    }

    override fun invoke(chargingStationId: String): Flow<VehicleFuelUseCase> =
        runFlow(UnlockStationState(loading = true), {
            UnlockStationState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Internal())))
        }) {

            // An unlock request is sent for every qualifying vehicle emission, not just the first.
            selectedVehicleUC.observeRules(false, VehicleAggregatorRule.Default).loadingFlow().map { vehicleState ->
                val vin = vehicleState.aggregator?.vin
                when {
                    // Only a ready vehicle with a VIN triggers the unlock; otherwise the vehicle's
                    // errors are passed on with loading false and no session.
                    vehicleState.isReady && vin != null -> poiRepository
                        .unlockStationAt(vin, chargingStationId)
                        .let {
                            // Fuel type comes from the vehicle, and errors come only from the
                            // unlock result.
                            UnlockStationState(
                                unlockStationStatus = it.remoteSource.data,
                                fuelType = vehicleState.aggregator?.general?.fuelType,
                                errors = it.errors,
                            )
                        }
                    else -> UnlockStationState(errors = vehicleState.errors)
                }
            }
        }
}
