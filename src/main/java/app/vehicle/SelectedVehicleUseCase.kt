/*
 * Use case that streams VehicleStateProvider state for the vehicle identified by a VIN string.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SelectedVehicleUseCase : UseCase {
    fun observeSelectedVehicle(selectedVehicleVin: String): Flow<VehicleStateProvider>
}
