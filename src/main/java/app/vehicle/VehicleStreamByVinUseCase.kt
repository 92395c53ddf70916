package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStreamByVinUseCase : UseCase {
    /**
     * vin is nullable here, unlike the VIN parameters of the other vehicle use cases.
     */
    fun observeVehicleByVin(vin: String?): Flow<VehicleDetailsProvider>
}
