/*
 * State from EvreZaFlowUseCase.observeKey; the signature property is nullable, while isSigned is
 * not.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SignedEvreZa : UseCaseState {

    val isSigned: Boolean

    val signature: Signature?
}
