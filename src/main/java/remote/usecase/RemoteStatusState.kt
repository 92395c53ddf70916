package remote.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Both the pending flag and the message are non-null.
 */
interface RemoteStatusState : UseCaseState {
    val isPending: Boolean
    val message: String
}
