/*
 * Takes a DKSignatureResult through onSetupResult and exposes SignatureState snapshots as a flow
 * through invoke().
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

interface SignatureStateUseCase : UseCase {
    fun onSetupResult(result: DKSignatureResult)

    operator fun invoke(): Flow<SignatureState>
}
