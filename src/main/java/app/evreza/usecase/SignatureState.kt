/*
 * A nullable Signature plus an isSigned flag, streamed through SignatureStateUseCase's invoke()
 * flow.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SignatureState : UseCaseState {
    val signature: Signature?
    val isSigned: Boolean
}
