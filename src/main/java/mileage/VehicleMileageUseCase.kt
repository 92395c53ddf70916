/*
 * Use case fetching VehicleMileageResult states for a VIN as a Flow.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleMileageUseCase : UseCase {
    fun fetchMileage(vin: String): Flow<VehicleMileageResult>
}
