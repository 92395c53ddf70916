package app.network.api

import oneapp.framework.network.models.RewardsResponse
import retrofit2.http.GET

/**
 * Rewards API
 *
 * Endpoint: GET /v1/rewards
 */
interface RewardsApi {

    /**
     * Load rewards information for a user
     *
     * @return RewardsResponse containing rewards details
     */
    @GET("/v1/rewards")
    suspend fun getRewards(): RewardsResponse
}
