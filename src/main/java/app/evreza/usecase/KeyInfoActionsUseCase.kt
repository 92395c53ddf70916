/*
 * Use case for acting on key info and for observing a vehicle's keys as a stream of KeyMarker
 * states. Its nested helpers forward to the UseCase base, so outside code can build flows through
 * a given instance.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaResult2
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyInfoActionsUseCase : UseCase {
    fun clear()

    fun setKeyConnected(keyInfoId: String?, isConnect: Boolean)

    fun handleResult(result: EvreZaResult2)

    fun observeVehicleKeys(vehicleVin: String?): Flow<KeyMarker>

    fun requestSync()

    object KeyInfoActionsDefaults {
        // Forwards every argument unchanged to the instance's runFlow and adds no work of its own.
        fun <Type : UseCaseState> runFlow(
            useCase: KeyInfoActionsUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)

        // Calls loadingFlow on the given flow with the use case as the receiver scope of with.
        fun <Type : UseCaseState> asUseCaseFlow(
            useCase: KeyInfoActionsUseCase,
            flow: Flow<Type>,
        ): Flow<Type> = with(useCase) { flow.loadingFlow() }
    }
}
