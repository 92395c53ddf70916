/*
 * Use case invoked for a stream of RemoteSharingState, with a refresh method that returns nothing
 * of its own.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyListUseCase2 : UseCase {
    operator fun invoke(): Flow<RemoteSharingState>

    fun refresh()

    object KeyListDefaults {
        // Thin pass-through to the instance's runFlow, keeping one type parameter for the start,
        // error and streamed states.
        fun <Type : UseCaseState> runFlow(
            useCase: KeyListUseCase2,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)

        fun <Type : UseCaseState> asUseCaseFlow(
            useCase: KeyListUseCase2,
            flow: Flow<Type>,
        ): Flow<Type> = with(useCase) { flow.loadingFlow() }
    }
}
