/*
 * Use case streaming MileageCountdownInfo state for a given VIN.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageInfoUseCase : UseCase {
    fun streamMileageInfo(vin: String): Flow<MileageCountdownInfo>
}
