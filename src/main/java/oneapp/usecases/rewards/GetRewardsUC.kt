/*
 * Builds a flow of GetRewardsState snapshots from RewardsRepository2: a loading state first, then
 * cached rewards, then, when forceRemote is set, a remote fetch whose result replaces the cached
 * one. A throwable handed to onError becomes one state holding a single generic error. Each
 * emitted state is a full replacement, not a patch of the one before.
 */
package oneapp.usecases.rewards

import kotlinx.coroutines.flow.flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.utilsnative.extensions.isTrue
import remotedata.RemoteDataUseCase
import app.domain.rewards.RewardsRepository2

class GetRewardsUC(
    private val rewardsRepository: RewardsRepository2
) : RemoteDataUseCase {
    override fun invoke(forceRemote: Boolean, clearCache: Boolean) = runFlow(
        startWith = GetRewardsState(isLoading = true),
        onError = { t -> GetRewardsState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))) }
    ) {
        flow {
            // Cached rewards first; loading stays on while a remote refresh follows
            val localData = rewardsRepository.getRewards(forceRemote = false)
            emit(
                GetRewardsState(
                    rewards = localData.rewards.data,
                    errors = localData.errors,
                    isLoading = forceRemote
                )
            )

            // Without forceRemote, the cached emission, whose isLoading is false, is the last
            // state.
            if (forceRemote.not()) return@flow

            val remoteData = rewardsRepository.getRewards(forceRemote = true, clearCache = clearCache)
            // A SuccessEmpty remote result ends the flow with an error state whose isLoading
            // defaults to false, so loading stops.
            if (remoteData.rewards is Resource.SuccessEmpty) {
                emit(
                    GetRewardsState(
                        rewards = remoteData.rewards.data,
                        errors = listOf(Resource.Error<Nothing>(Exception("No cached data"), DataSource2.Generic()))
                    )
                )
                return@flow
            }

            // Details are requested only when a guid exists and the user is enrolled; the value
            // getRewardDetails returns is not used here.
            remoteData.rewards.data?.guid?.let { guid ->
                if (remoteData.rewards.data?.enrolled.isTrue()) {
                    rewardsRepository.getRewardDetails(guid)
                }
            }

            // This final state leaves isLoading at its default of false, and the remote errors
            // replace the cached ones instead of being merged with them.
            emit(
                GetRewardsState(
                    errors = remoteData.errors,
                    rewards = remoteData.rewards.data
                )
            )
        }
    }
}
