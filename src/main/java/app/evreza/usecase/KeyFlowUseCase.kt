/*
 * Declares a use case that streams KeySignatureState for an EvreZaFlow, with handlers for
 * signature results and setup failure events.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.dto.evreza.DKSetupEvent
import oneapp.domain.dto.evreza.DKSignatureResult

interface KeyFlowUseCase : UseCase {
    /**
     * The vehicleVin argument may be null.
     */
    fun observeKeyFlow(flow: EvreZaFlow, vehicleVin: String?): Flow<KeySignatureState>
    fun handleResult(result: DKSignatureResult)
    fun handleFailure(result: DKSetupEvent)
    fun clear()
}
