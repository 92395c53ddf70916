/*
 * Serves rewards from a local source and refreshes it from a remote query source only on a forced
 * request. Reward details come only from the local redemption check, and returned rewards are
 * always read back from the local source.
 */
package oneapp.data.rewards

import app.aggregation.SourceActionWithoutResultAggregator
import app.domain.rewards.GetRewardsAggregator
import app.domain.rewards.RewardsRepository2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import rewards2.RewardsQuerySource
import rewards2.RewardsSource

class RewardsRepository(
    private val remoteSource: RewardsQuerySource,
    private val localSource: RewardsSource
) : RewardsRepository2 {

    override suspend fun getRewardDetails(guid: String): SourceActionWithoutResultAggregator {
        return SourceActionWithoutResultAggregator(localSource.isRewardRedeemed(guid))
    }

    override suspend fun getRewards(
        forceRemote: Boolean,
        clearCache: Boolean
    ): GetRewardsAggregator {
        if (forceRemote) {
            val localRewards = localSource.fetchRewards()
            // Fetch remotely when nothing is cached, the cached data asks for it, or the cache is cleared
            if (localRewards.data == null ||
                localRewards.data?.isValid.isTrue() ||
                clearCache
            ) {
                val remoteResource = remoteSource.fetchRewards()
                // An error maps to null, so a failed fetch leaves the local cache untouched; any
                // other data, possibly null, is passed on.
                val remoteRewards = if (remoteResource is Resource.Error) {
                    null
                } else {
                    remoteResource.data
                }
                remoteRewards?.let { localSource.redeemRewards(it) }
            }
        }
        // The local source is read again so the result includes any rewards just stored.
        return GetRewardsAggregator(localSource.fetchRewards())
    }
}
