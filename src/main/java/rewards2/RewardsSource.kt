/*
 * Declares suspending calls to fetch rewards, redeem given rewards, and check by GUID whether a
 * reward is redeemed, each returning a Resource.
 */
package rewards2

import io.RewardsData

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface RewardsSource : Source {
    suspend fun fetchRewards(): Resource<RewardsData?>
    suspend fun redeemRewards(rewards: RewardsData): Resource<Boolean>
    suspend fun isRewardRedeemed(guid: String): Resource<Boolean?>
}
