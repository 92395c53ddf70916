/*
 * Fetches rewards from the network and maps the payload into RewardsData, passing the country name
 * from CountryNameProvider into that mapping.
 */
package oneapp.framework.sources.rewards

import app.network.api.RewardsApi
import country.CountryNameProvider
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toRewardsFromPayload
import io.RewardsData
import rewards2.RewardsQuerySource

class RewardsRetrofitSource(
    private val aggregatorRewardsServices: RewardsApi,
    private val rewardsUrlProvider: CountryNameProvider) :
    RewardsQuerySource {

    override suspend fun fetchRewards(): Resource<RewardsData?> {
        return executeRequest(DataSource2.Remote()) {
            val rewardsResponse = aggregatorRewardsServices.getRewards()

            val response = rewardsUrlProvider.getCountryName()

            // A missing payload yields null instead of an error, so callers must handle a Resource
            // that holds null.
            return@executeRequest rewardsResponse.payload?.toRewardsFromPayload(response)
        }
    }
}
