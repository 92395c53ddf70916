/*
 * Passes an update model to the repository and exposes the outcome as a flow of
 * UpdateAccountInfoState, starting with a loading state.
 */
package oneapp.usecases.accountsettings

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import app.models.UpdateUserInfoModel
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import userprofile.UserChargingStreamUseCase
import userprofile.UserStatusUseCase

internal class UpdateAccountInfoUC(
    private val userRepository: AccountRepository
) : UserChargingStreamUseCase {

    override fun updateUserInfo(model: UpdateUserInfoModel): Flow<UserStatusUseCase> = runSuspend(
        startWith = UpdateAccountInfoState(isLoading = true),
        onError = { UpdateAccountInfoState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        // Errors the aggregator collects become the final non-loading state, while onError builds
        // a state holding exactly one use-case error.
        val aggregator = userRepository.processModel(model)
        UpdateAccountInfoState(aggregator.collectSources())
    }
}
