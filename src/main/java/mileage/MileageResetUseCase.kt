/*
 * Use case called directly as useCase(), emitting MileageMarker states, with a separate clear().
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageResetUseCase : UseCase {
    operator fun invoke(): Flow<MileageMarker>

    fun clear()
}
