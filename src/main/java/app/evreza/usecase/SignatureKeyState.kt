/*
 * State emitted by KeyRegistrationUseCase.register: a nullable Signature plus an isSigned flag.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SignatureKeyState : UseCaseState {
    val signature: Signature?
    val isSigned: Boolean
}
