package user

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case to retrieve the current user's details.
 *
 * @return A [Flow] of [UserDetailsState] with the current user's details.
 * @see UserDetailsState
 */
interface UserDetailsUseCase : UseCase {
	/**
	 * Called as useCase(); returns a flow rather than one value.
	 */
	operator fun invoke(): Flow<UserDetailsState>
}
