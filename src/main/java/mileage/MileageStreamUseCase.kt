/*
 * Use case streaming MileageCompletionState for a VIN, with a separate clear() call.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageStreamUseCase : UseCase {

    fun streamMileage(
        vin: String
    ): Flow<MileageCompletionState>

    fun clear()
}
