/*
 * Retrofit endpoint that posts a list of reverse-geocode requests in one suspending call, sending
 * the access token as a query parameter.
 */
package geocode.api

import oneapp.framework.network.models.ReverseGeocodeBatchRequest
import oneapp.framework.network.models.ReverseGeocodeBatchResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GeocodeBatchApi {

    @POST("/search/geocode/v6/batch?")
    suspend fun runBatch(
        @Query("access_token") accessToken: String,
        @Body body: List<ReverseGeocodeBatchRequest>
    ): ReverseGeocodeBatchResponse
}
