package user

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State of the current authentication session.
 */
interface SessionState : UseCaseState
