/*
 * Declares a parameterless use case, called with invoke syntax, that emits UseCaseResult states.
 * Its helper passes the start state, error mapper and work block straight to runSuspend.
 */
package app.usecase3

import kotlinx.coroutines.flow.Flow

import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface NoArgUseCase : UseCase {

    operator fun invoke(): Flow<UseCaseResult>

    object NoArgUseCaseDefaults {
        fun <Type : UseCaseState> flowOrDefault(useCase: NoArgUseCase, startWith: Type, onError: (Throwable) -> Type, block: suspend () -> Type): Flow<Type> = useCase.runSuspend(startWith, onError, block)
    }
}
