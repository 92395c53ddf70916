/*
 * Runs a profile update as a flow of UpdatedUserState values. The flow starts from a state with
 * isLoading set, then yields a state built from the repository result. Any thrown failure goes to
 * toErrorState.
 */
package oneapp.usecases.user

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import user.UpdateUserUseCase
import user.UpdatedUserState

internal class UpdateAndVerifyProfileDataUC(
    private val userRepository: AccountRepository
) : UpdateUserUseCase {
    override fun updateUser(
        dataToUpdate: UpdateAndVerifyProfileData,
        updateCache: Boolean
    ): Flow<UpdatedUserState> = runSuspend(
        startWith = UpdateAndVerifyProfileDataUCState(isLoading = true),
        onError = { toErrorState(it) },
    ) {
        // The finished state copies the repository's error list and its remote data. It leaves
        // isLoading at its false default, so it marks completion.
        userRepository.updateProfile(
            data = dataToUpdate,
            updateCache = updateCache
        ).let { agg ->
            UpdateAndVerifyProfileDataUCState(
                errors = agg.errors,
                userData = agg.remoteSource.data,
            )
        }
    }

    /**
     * Wraps the throwable as a single Resource.Error tagged with DataSource2.UseCase, not with a
     * repository source, and leaves userData null.
     */
    private fun toErrorState(error: Throwable): UpdateAndVerifyProfileDataUCState = UpdateAndVerifyProfileDataUCState(
        errors = listOf(Resource.Error<Nothing>(throwable = error, type = DataSource2.UseCase())),
    )
}
