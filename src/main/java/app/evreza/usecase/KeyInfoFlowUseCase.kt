/*
 * Invoked like a function, this use case returns a stream of SharedKeyMarker states.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyInfoFlowUseCase : UseCase {
    operator fun invoke(): Flow<SharedKeyMarker>

    object KeyInfoFlowDefaults {
        // Forwards unchanged to runSuspend; a single suspend function still comes back as a Flow.
        fun <Type : UseCaseState> runSuspend(
            useCase: KeyInfoFlowUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            function: suspend () -> Type,
        ): Flow<Type> = useCase.runSuspend(startWith, onError, function)
    }
}
