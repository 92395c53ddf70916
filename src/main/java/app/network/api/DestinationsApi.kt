/*
 * Declares suspend Retrofit calls to list, add and delete saved destinations and to send one to
 * the car. Add and send take the same LocationDetailsRequest body, and sending also needs the
 * X-mpc head-unit header.
 */
package app.network.api

import oneapp.framework.network.models.DestinationResponse
import oneapp.framework.network.models.DestinationsResponse
import oneapp.framework.network.models.LocationDetailsRequest
import oneapp.framework.network.models.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DestinationsApi {
    @GET("/v1/destinations")
    suspend fun getDestinations(): DestinationsResponse

    @POST("/v1/destinations/send-to-car")
    suspend fun sendDestinationToCar(
        @Body locationDetails: LocationDetailsRequest,
        @Header("X-mpc") headUnit: String
    ): DestinationResponse

    @POST("/v1/destinations")
    suspend fun addDestination(@Body locationDetails: LocationDetailsRequest): DestinationResponse

    /**
     * Only this path lacks a leading slash, so Retrofit resolves it against the base URL's path
     * rather than the host root.
     */
    @DELETE("v1/destinations/{id}")
    suspend fun deleteDestination(@Path("id") destinationId: String): BaseResponse
}
