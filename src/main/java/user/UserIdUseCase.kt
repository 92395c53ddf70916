package user

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case for retrieving the authentication user id of the current user.
 *
 * @return A flow returning [UserIdState] with the current user id.
 */
interface UserIdUseCase : UseCase {
	/**
	 * Called as useCase(); each emission holds the current user id.
	 */
	operator fun invoke(): Flow<UserIdState>
}
