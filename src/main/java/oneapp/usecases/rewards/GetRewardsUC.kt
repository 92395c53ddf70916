package oneapp.usecases.rewards

import kotlinx.coroutines.flow.flow
import oneapp.domain.internal.bases.source.ErrorType
import oneapp.domain.internal.bases.source.Source
import oneapp.utilsnative.extensions.isTrue
import remotedata.RemoteDataUseCase
import oneapp.data.rewards.RewardsRepository

class GetRewardsUC(
    private val rewardsRepository: RewardsRepository
) : RemoteDataUseCase {
    override fun invoke(forceRemote: Boolean, clearCache: Boolean) = runFlow(
        startWith = GetRewardsState(isLoading = true),
        onError = { t -> GetRewardsState(errors = listOf(Source.Error(t, ErrorType.General()))) }
    ) {
        flow {
            // Cached rewards first; loading stays on while a remote refresh follows
            val localData = rewardsRepository.getRewards(fetchRemote = false)
            emit(
                GetRewardsState(
                    rewards = localData.getRewards().data,
                    errors = localData.errors,
                    isLoading = forceRemote
                )
            )

            // Without forceRemote the cached emission above is final and isLoading is already
            // false.
            if (forceRemote.not()) return@flow

            val remoteData = rewardsRepository.getRewards(fetchRemote = true, clearCache = clearCache)
            // An empty remote result ends the flow here with a General error and isLoading false,
            // so details are never requested.
            if (remoteData.getRewards() is Source.SuccessEmpty) {
                emit(
                    GetRewardsState(
                        rewards = remoteData.getRewards().data,
                        errors = listOf(Source.Error(Exception("No cached data"), ErrorType.General()))
                    )
                )
                return@flow
            }

            // Details are requested only when a cursor exists and hasMore is true; the value
            // getRewardDetails returns is not used here.
            remoteData.getRewards().data?.cursor?.let { cursor ->
                if (remoteData.getRewards().data?.hasMore.isTrue()) {
                    rewardsRepository.getRewardDetails(cursor)
                }
            }

            // Final state drops cached errors, keeping only remote ones, and isLoading defaults to
            // false.
            emit(
                GetRewardsState(
                    errors = remoteData.errors,
                    rewards = remoteData.getRewards().data
                )
            )
        }
    }
}
