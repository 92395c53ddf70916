/*
 * Use case that submits mileage and distance unit as strings, together with the current nullable
 * status, and emits MileageUpdateResult values.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageUpdateUseCase : UseCase {
    fun updateMileage(
        mileage: String,
        distanceUnit: String,
        currentStatus: MelraNixStatus?
    ): Flow<MileageUpdateResult>
}
