/*
 * State emitted by UserIdUseCase's flow; userId is nullable, so consumers must handle null.
 */
package user

import oneapp.domain.internal.bases.usecase.UseCaseState

interface UserIdState : UseCaseState {
	val userId: String?
}
