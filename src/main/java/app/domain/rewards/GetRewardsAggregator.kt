/*
 * Carries loaded rewards data; collectSources hands the rewards resource to the inherited
 * filterAggregators, which returns the errors.
 */
package app.domain.rewards

import app.aggregation.SourceActionAggregator
import io.RewardsData
import oneapp.domain.internal.bases.source.Resource

data class GetRewardsAggregator(
    val rewards: Resource<RewardsData?>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(rewards)
}
