/*
 * Invokable use case that takes no input and emits SessionUseCase states as a flow.
 */
package app.usecase.stream

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface StreamUseCase:
        UseCase  {

    operator fun invoke(): Flow<SessionUseCase>
}
