/*
 * The operator invoke lets callers write useCase() to get a CalibrationStateMarker flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyListUseCase : UseCase {
    operator fun invoke(): Flow<CalibrationStateMarker>
}
