/*
 * State from KeyPairUseCase.createKeyPair: a nullable java.security.Signature plus an isSigned
 * flag.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PairingKeyState : UseCaseState {
    val signatureKey: Signature?
    val isSigned: Boolean
}
