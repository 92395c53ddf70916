package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateFlowUseCase : UseCase {
    operator fun invoke(): Flow<EvreZaMarker>

    fun refresh()

    object KeyStateFlowDefaults {
        // Pass-through to runFlow. The start value, error mapping and stream reach the use case
        // unchanged.
        fun <Type : UseCaseState> runFlow(
            useCase: KeyStateFlowUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)
    }
}
