package oneapp.usecases.user

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.Resource
import user.SessionState
import user.SessionStateUseCase

/**
 * Streams the refreshes of the sign-in access token as session states; a failed refresh becomes the
 * state's error.
 */
internal class RefreshFRAccessTokenUC(
    private val accountRepository: AccountRepository
) : SessionStateUseCase {
    override fun invoke(): Flow<SessionState> =
        accountRepository.observeRefreshToken().map { aggregator ->
            RefreshFRAccessTokenUCState(errors = listOfNotNull(aggregator.sdkSource as? Resource.Error<*>))
        }
}
