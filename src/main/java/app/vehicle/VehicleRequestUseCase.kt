/*
 * Use case that takes a CreateVehicleAssociation request and streams VehicleUseCase2 values for
 * it.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleRequestUseCase : UseCase {
    fun observeVehicleRequest(request: CreateVehicleAssociation): Flow<VehicleUseCase2>
}
