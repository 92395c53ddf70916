/*
 * Use case that sends a remote control mode for one key info id and returns a stream of
 * KeyStateFlag values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface RemoteControlUseCase : UseCase {
    /**
     * keyInfoId is non-null here, unlike the one taken by setKeyConnected in
     * KeyInfoActionsUseCase.
     */
    fun sendRemoteControl(keyInfoId: String, mode: DKRemoteControlMode): Flow<KeyStateFlag>

    object RemoteControlDefaults {
        fun <Type : UseCaseState> runFlow(
            useCase: RemoteControlUseCase,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)
    }
}
