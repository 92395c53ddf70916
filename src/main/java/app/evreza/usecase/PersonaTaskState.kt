/*
 * Persona task state: a readiness flag, a nullable Signature, a verified flag and a list of
 * EvreZaAssetPersonaTask entries.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PersonaTaskState : UseCaseState {
    val isReady4: Boolean
    val signature: Signature?
    val isVerified: Boolean
    val tasks: List<EvreZaAssetPersonaTask>
}
