package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Each emitted KeyStatus carries a keyId and its guest-vehicle config.
 */
interface PersonaUseCase : UseCase {
    /**
     * Applies a persona task to the digital key.
     *
     * @param personaTask The persona task.
     *
     * @return A [Flow] emitting [KeyStatus].
     */
    fun applyPersona(personaTask: EvreZaAssetPersonaTask): Flow<KeyStatus>
}
