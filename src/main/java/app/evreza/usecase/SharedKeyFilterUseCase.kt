/*
 * Use case that observes keys for a SharedEvreZaFilterParam as a stream of AssetPersonaTasksState,
 * with helpers that route through a given instance's base flow methods.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.evreza.SharedEvreZaFilterParam

interface SharedKeyFilterUseCase : UseCase {
    fun observeFilteredKeys(filterParam: SharedEvreZaFilterParam): Flow<AssetPersonaTasksState>

    object SharedKeyFilterDefaults {
        // Forwards unchanged to runFlow.
        fun <Type : UseCaseState> runFlow(
            useCase: SharedKeyFilterUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)

        // Applies loadingFlow with the use case as receiver scope and returns that flow.
        fun <Type : UseCaseState> asUseCaseFlow(
            useCase: SharedKeyFilterUseCase,
            flow: Flow<Type>,
        ): Flow<Type> = with(useCase) { flow.loadingFlow() }
    }
}
