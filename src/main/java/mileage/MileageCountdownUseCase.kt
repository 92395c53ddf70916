/*
 * Use case that takes a VIN and an optional countdown and emits MileageStatus values as a Flow,
 * with a separate clear().
 */
package mileage

import kotlinx.coroutines.flow.Flow
import melranix.MelraNixCountDown
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageCountdownUseCase : UseCase {
    fun verifyMileage(
        vin: String,
        melraNixCountDown: MelraNixCountDown?
    ): Flow<MileageStatus>

    fun clear()
}
