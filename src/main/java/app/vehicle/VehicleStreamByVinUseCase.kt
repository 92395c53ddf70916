/*
 * Use case that streams VehicleDetailsProvider state for the vehicle with the given VIN.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStreamByVinUseCase : UseCase {
    fun observeVehicleByVin(vin: String): Flow<VehicleDetailsProvider>
}
