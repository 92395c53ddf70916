/*
 * Takes profile data plus an updateCache flag and returns a flow of UpdatedUserState, whose
 * userData may be null.
 */
package user

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.internal.bases.usecase.UseCase

interface UpdateUserUseCase: UseCase {
	fun updateUser(dataToUpdate: UpdateAndVerifyProfileData, updateCache: Boolean): Flow<UpdatedUserState>
}
