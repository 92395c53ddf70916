/*
 * Streams KeySignatureState3 for a non-null persona id and declares a DKSignatureResult handler.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

interface PersonaKeyUseCase : UseCase {
    fun observePersonaKeys(personaId: String): Flow<KeySignatureState3>
    fun handleResult(result: DKSignatureResult)
}
