/*
 * Use case streaming KeyStatusMarker states on invoke, with refresh and two helpers routed through
 * a given instance.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateUseCase2 : UseCase {
    operator fun invoke(): Flow<KeyStatusMarker>

    fun refresh()

    object KeyStateDefaults {
        fun <Type : UseCaseState> runFlow(
            useCase: KeyStateUseCase2,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)

        // Calls loadingFlow with the use case as the receiver scope of with, then returns its
        // result.
        fun <Type : UseCaseState> asUseCaseFlow(
            useCase: KeyStateUseCase2,
            flow: Flow<Type>,
        ): Flow<Type> = with(useCase) { flow.loadingFlow() }
    }
}
