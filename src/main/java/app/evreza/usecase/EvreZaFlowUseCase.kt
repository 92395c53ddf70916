package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.evreza.EvreZaFlow

/**
 * Observes a signed key for one vehicle and lets callers push signature results back in.
 */
interface EvreZaFlowUseCase : UseCase {

    /**
     * Each emission is a SignedEvreZa, pairing a signed flag with a java.security.Signature.
     */
    fun observeKey(vehicleVin: String?, flow: EvreZaFlow): Flow<SignedEvreZa>
    fun publishResult(result: DKSignatureResult)
}
