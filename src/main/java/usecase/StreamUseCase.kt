package usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Stream use cases can also ONLY check if a feature THEY / implement support.
 * This time though they can perform multiple check and provide reactive answer based on
 * underlying streams.
 */
fun interface StreamUseCase : UseCase {

    /**
     * Operator invoke lets callers write useCase() to get the stream directly.
     */
    operator fun invoke(): Flow<SupportUseCase>
}
