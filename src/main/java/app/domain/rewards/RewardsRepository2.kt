/*
 * Declares suspend calls that get rewards, where clearCache defaults to false, and that get reward
 * details by guid.
 */
package app.domain.rewards

import app.aggregation.SourceActionWithoutResultAggregator

interface RewardsRepository2 {

    suspend fun getRewards(forceRemote: Boolean, clearCache: Boolean = false): GetRewardsAggregator

    suspend fun getRewardDetails(guid: String): SourceActionWithoutResultAggregator
}
