/*
 * Streams availability states for a VIN, which may be null.
 */
package app.vehicle.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStreamUseCase : UseCase {
    fun streamByVin(vin: String?): Flow<VehicleAvailabilityUseCase>
}
