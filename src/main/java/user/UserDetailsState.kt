package user

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State representing the current user's details.
 *
 * @property userDetails The [UserDetails] retrieved for the current user.
 */
interface UserDetailsState : UseCaseState {
	/**
	 * Null until the details are loaded.
	 */
	val userDetails: UserDetails?
}
