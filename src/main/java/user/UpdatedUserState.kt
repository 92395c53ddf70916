/*
 * State emitted by UpdateUserUseCase's flow; userData is nullable, so readers must handle its
 * absence.
 */
package user

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface UpdatedUserState : UseCaseState {
	val userData: UserDetails?
}
