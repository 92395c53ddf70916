/*
 * Use case streaming KeyListState2 values when invoked, plus a refresh call; the defaults object
 * exposes runFlow for a given instance.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyRefreshFlowUseCase : UseCase {
    operator fun invoke(): Flow<KeyListState2>

    fun refresh()

    object KeyRefreshFlowDefaults {
        // Forwards unchanged to the instance's runFlow.
        fun <Type : UseCaseState> runFlow(
            useCase: KeyRefreshFlowUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)
    }
}
