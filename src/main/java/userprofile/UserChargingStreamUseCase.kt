/*
 * A use case that takes an UpdateUserInfoModel and returns a Flow of UserStatusUseCase states,
 * which add no members to UseCaseState.
 */
package userprofile

import app.models.UpdateUserInfoModel
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface UserChargingStreamUseCase : UseCase {
    fun updateUserInfo(model: UpdateUserInfoModel): Flow<UserStatusUseCase>
}
