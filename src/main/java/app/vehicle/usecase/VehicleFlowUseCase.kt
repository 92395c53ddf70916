/*
 * Observes a vehicle by a nullable VIN, emitting status states.
 */
package app.vehicle.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleFlowUseCase : UseCase {
    fun observeByVin(vin: String?): Flow<VehicleStatusUseCase>
}
