/*
 * Streams KeyOwnerState for a VIN and an EvreZaFlow, and declares a refresh call.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.evreza.EvreZaFlow

interface KeyRefreshUseCase2 : UseCase {
    /**
     * Takes the VIN before the flow, which is the reverse of KeyFlowUseCase.observeKeyFlow.
     */
    fun observeKeyFlow(vehicleVin: String?, flow: EvreZaFlow): Flow<KeyOwnerState>

    fun refresh()
}
