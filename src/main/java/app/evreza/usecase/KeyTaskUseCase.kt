/*
 * Use case invoked for a stream of KeyListState, with a helper that forwards to a given instance's
 * runFlow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyTaskUseCase : UseCase {
    /**
     * Emits KeyListState, whose keys list holds EvreZaGuestVehicle entries.
     */
    operator fun invoke(): Flow<KeyListState>

    object KeyTaskDefaults {
        // onError maps any Throwable to a state of the same type as startWith.
        fun <Type : UseCaseState> runFlow(
            useCase: KeyTaskUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)
    }
}
