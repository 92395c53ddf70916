/*
 * Switches the selected vehicle to a given VIN and reports whether the selection actually changed.
 * The block reads the current selection first and then writes the new one, so the comparison sees
 * the old value. Failures become a single use-case error state.
 */
package oneapp.usecases.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleStateProvider
import vehicle.aggregator.VehicleAggregatorRepository

/**
 * use case to get and set selected vehicle
 */
class SetSelectedVehicleUC(private val vehicleRepository: VehicleAggregatorRepository) :
    SelectedVehicleUseCase {

    override fun observeSelectedVehicle(selectedVehicleVin: String): Flow<VehicleStateProvider> = runSuspend(SetSelectedVehicleUCState(isLoading = true), { toErrorState(it) }) {
        val selectedVehicleRule = VehicleAggregatorRule.SelectedVehicle
        // forceUpdate is false and an empty array is spread, so only the SelectedVehicle rule is
        // applied.
        val selectedVehicleAggregator = vehicleRepository.fetchVehicleWithRules(false, selectedVehicleRule, *emptyArray())
        val data = selectedVehicleAggregator.localSource.data
        // With no vehicle selected, data is null and null differs from any VIN, so changed is
        // true; if the current VIN already equals selectedVehicleVin, changed is false.
        val changed = data?.vin != selectedVehicleVin
        val result = vehicleRepository.setSelectedVehicle(selectedVehicleVin)
        // The errors come only from the set call; the earlier fetch's sources are not included.
        SetSelectedVehicleUCState(result.collectSources(), wasVehicleChanged = changed)
    }

    private fun toErrorState(error: Throwable): SetSelectedVehicleUCState {
        return SetSelectedVehicleUCState(
            errors = listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase())),
        )
    }
}
