/*
 * State with a nullable Signature and a verified flag, emitted by KeyFlowUseCase.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeySignatureState : UseCaseState {
    val signature: Signature?
    val isVerified: Boolean
}
