package oneapp.usecases.user

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import user.UserDetailsState
import user.UserDetailsUseCase

/**
 * Streams the user's profile from the account repository as a [GetUserDetailsState], starting
 * from a loading state.
 */
internal class GetUserDetailsUC(
    private val userRepository: AccountRepository
) : UserDetailsUseCase {
    override fun invoke(): Flow<UserDetailsState> = runSuspend(
        startWith = GetUserDetailsState(isLoading = true),
        onError = { GetUserDetailsState(errors = errorStates(it)) },
    ) {
        userRepository.getUserProfile().let { agg ->
            GetUserDetailsState(errors = agg.collectSources(), userDetails = agg.localSource.data)
        }
    }
}
