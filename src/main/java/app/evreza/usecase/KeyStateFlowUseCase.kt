package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateFlowUseCase : UseCase {
    operator fun invoke(): Flow<EvreZaMarker>

    fun refresh()

    /**
     * The access id of the synced asset of this VIN, empty when there is none.
     */
    suspend fun getAccessId(vin: String): String

    /**
     * The synced assets of this VIN, empty when there are none.
     */
    suspend fun getAssetData(vin: String, flow: EvreZaFlow): List<EvreZaAssetData>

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
