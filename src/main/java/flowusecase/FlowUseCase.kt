/*
 * Use case contract whose observe call returns a stream of StatusUseCase states.
 */
package flowusecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface FlowUseCase : UseCase {
    fun observe(): Flow<StatusUseCase>
}
