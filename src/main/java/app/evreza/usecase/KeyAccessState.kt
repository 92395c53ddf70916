/*
 * State with grant and revoke flags, streamed by KeyInvokeState's invoke operator.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyAccessState : UseCaseState {
    val isGranted: Boolean
    val isRevoked: Boolean
}
