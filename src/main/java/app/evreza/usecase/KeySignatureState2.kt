/*
 * State with a nullable Signature and a verified flag, returned by KeyShareUseCase.shareKey.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeySignatureState2 : UseCaseState {
    val signature: Signature?
    val isVerified: Boolean
}
