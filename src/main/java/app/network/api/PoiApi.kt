/*
 * Declares POI service calls, all on paths relative to the base URL. Stations are searched with a
 * POST body. Details, the user's rating and contract state are keyed by the X-poi-type header. A
 * station unlock command for a vehicle is created, read and deleted on the commands/vin path.
 * Ratings use GET, PUT and DELETE on one path and always return UserRatingResponse, so a caller
 * can refresh its view from any of them. The unlock calls likewise all return
 * UnlockStationResponse.
 */
package app.network.api

import oneapp.framework.network.models.contract.ContractStateResponse
import oneapp.framework.network.models.poi.POIDetailsResponse
import oneapp.framework.network.models.poi.POISearchRequest
import oneapp.framework.network.models.poi.POISearchResponse
import oneapp.framework.network.models.poi.UnlockStationRequest
import oneapp.framework.network.models.poi.UnlockStationResponse
import oneapp.framework.network.models.poi.UserRatingRequest
import oneapp.framework.network.models.poi.UserRatingResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PoiApi {
    @POST("v1/poi-service/pois/search")
    suspend fun searchPois(@Body body: POISearchRequest): POISearchResponse

    /**
     * Besides the id in the path, the details need both the station type and the location as
     * headers. Both are plain strings that the caller formats.
     */
    @GET("v1/poi-service/pois/{id}")
    suspend fun getPoiDetails(
        @Header("X-poi-type") stationType: String,
        @Header("X-location") location: String,
        @Path("id") id: String
    ): POIDetailsResponse

    /**
     * The parameter named contractId fills the {id} segment, the same segment that getPoiDetails
     * fills with the POI id.
     */
    @GET("v1/poi-service/pois/{id}/rating")
    suspend fun getPoiRating(
        @Header("X-poi-type") stationType: String,
        @Path("id") contractId: String
    ): UserRatingResponse

    /**
     * Sends the new rating as the body and returns the stored rating in the same response type as
     * the read.
     */
    @PUT("v1/poi-service/pois/{id}/rating")
    suspend fun putPoiRating(
        @Header("X-poi-type") stationType: String,
        @Path("id") contractId: String,
        @Body body: UserRatingRequest
    ): UserRatingResponse

    @DELETE("v1/poi-service/pois/{id}/rating")
    suspend fun deletePoiRating(
        @Header("X-poi-type") stationType: String,
        @Path("id") id: String
    ): UserRatingResponse

    /**
     * The unlock command is addressed by vin, not by POI id, so each command read, created or
     * deleted here is the one for that vehicle and station type.
     */
    @GET("v1/poi-service/commands/vin/{vin}")
    suspend fun getUnlockStation(
        @Header("X-poi-type") stationType: String,
        @Path("vin") vin: String
    ): UnlockStationResponse

    @DELETE("v1/poi-service/commands/vin/{vin}")
    suspend fun deleteUnlockStation(
        @Header("X-poi-type") stationType: String,
        @Path("vin") vin: String
    ): UnlockStationResponse

    /**
     * Creating the command is the only unlock call with a JSON body. The GET and DELETE twins use
     * the same vin path and header.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/poi-service/commands/vin/{vin}")
    suspend fun postUnlockStation(
        @Header("X-poi-type") stationType: String,
        @Path("vin") vin: String,
        @Body body: UnlockStationRequest
    ): UnlockStationResponse

    /**
     * The only input is the station-type header, with no id or vin.
     */
    @GET("v1/poi-service/pois/contract/state")
    suspend fun getPoiContractState(
        @Header("X-poi-type") stationType: String
    ): ContractStateResponse
}
