package oneapp.usecases.user

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import user.UserIdState
import user.UserIdUseCase

/**
 * Streams the user's name from the account repository as a [UserNameState], starting from a
 * loading state.
 */
internal class GetUserNameUC(
    private val userRepository: AccountRepository
) : UserIdUseCase {
    override fun invoke(): Flow<UserIdState> = runSuspend(
        startWith = UserNameState(isLoading = true),
        onError = { UserNameState(errors = errorStates(it)) },
    ) {
        userRepository.fetchUserName().let { agg ->
            UserNameState(errors = agg.errors, userName = agg.userNameSourceData.data)
        }
    }
}
