/*
 * State with a nullable Signature and a verified flag, streamed by PersonaKeyUseCase.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeySignatureState3 : UseCaseState {
    val signature: Signature?
    val isVerified: Boolean
}
