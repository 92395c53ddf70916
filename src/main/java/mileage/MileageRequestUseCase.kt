/*
 * Use case that sends a request of a given MelraNixType for a VIN and emits MileageStatusInfo
 * values as a Flow.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.melranix.MelraNixType
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageRequestUseCase : UseCase {
    fun requestMileage(
        vin: String,
        requestType: MelraNixType
    ): Flow<MileageStatusInfo>
}
