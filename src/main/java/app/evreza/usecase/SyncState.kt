/*
 * Despite its name, SyncState is a UseCase; it nests a verification snapshot, a sync substate that
 * is a UseCaseState, and helpers forwarding to a given instance.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SyncState : UseCase {
    /**
     * Plain data holder, not a UseCaseState, so its errors list is no override; every flag
     * defaults to false and errors to empty.
     */
    data class VerifySubstate(
        val isMopVehicle: Boolean = false,
        val isKeyInstalled: Boolean = false,
        val bleRegister: Boolean = false,
        val bleConnectFlag: Boolean = false,
        val isVehicleConnectedAccept: Boolean = false,
        val errors: List<Resource.Error<*>> = emptyList(),
    )

    data class SyncSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val isSyncAllKeysLoading: Boolean = false,
        val isSyncAssetDataLoading: Boolean = false,
    ) : UseCaseState {
        /**
         * True as soon as errors has at least one entry; an empty list gives false whatever
         * isLoading says.
         */
        val hasError: Boolean get() = errors.isNotEmpty()
    }

    object SyncStateDefaults {
        fun <Type : UseCaseState> runFlow(
            useCase: SyncState,
            startWith: Type,
            onError: (Throwable) -> Type,
            stream: suspend () -> Flow<Type>,
        ): Flow<Type> = useCase.runFlow(startWith, onError, stream)

        fun <Type : UseCaseState> toUseCaseFlow(
            useCase: SyncState,
            flow: Flow<Type>,
        ): Flow<Type> = with(useCase) { flow.loadingFlow() }
    }
}
