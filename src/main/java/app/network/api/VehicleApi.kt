/*
 * Declares the Retrofit endpoints for a user's vehicles: orders, cyvilix status and disarming, VIN
 * search and details, association and nicknames, preferred vehicle, token, vehicle lists, privacy
 * mode, telemetry, location, pending registrations and vehicle spec. Three call styles are mixed.
 * Some suspend functions return the decoded body and raise an exception on a non-2xx status.
 * Others return a Retrofit Response, so the caller reads the status code and error body itself.
 * The rest are Observable or Call methods. Several requests share a path: GET /v1/one/vehicle
 * serves both search and details, and PUT /v1/vehicle-association/vehicle serves both nickname
 * methods.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.dashboard.OdometerDetailsResponseOld
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPreviewDetail
import com.melneren.oneapp.domainoneapp.vehicle.PreferVehicleRequest
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import com.melneren.oneapp.domainoneapp.vehicle.UnlinkVehicleRequest
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetailResponse
import com.melneren.oneapp.domainoneapp.vehicle.VehicleNicknameRequest
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecResponse
import io.reactivex.Observable
import oneapp.framework.network.models.AdditionalVehicleAssociationInfoResponse
import oneapp.framework.network.models.ApiResponse
import oneapp.framework.network.models.CreateVehicleAssociationRequest
import oneapp.framework.network.models.CyvilixRequest
import oneapp.framework.network.models.CyvilixStatusResponse
import oneapp.framework.network.models.OdometerDetailsResponse
import oneapp.framework.network.models.PendingVehicleRegistrationResponse
import oneapp.framework.network.models.PrivacyModeResponse
import oneapp.framework.network.models.SearchVehicleResponse
import oneapp.framework.network.models.SetPrivacyModeRequest
import oneapp.framework.network.models.SetVehicleNickNameRequest
import oneapp.framework.network.models.VOTResponse
import oneapp.framework.network.models.VehicleAssociationResponse
import oneapp.framework.network.models.VehicleLocationResponse
import oneapp.framework.network.models.VehiclesListResponse
import oneapp.framework.network.models.WeHybridTokenResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retry.Retry

/**
 * API interface for vehicle-related network calls (VOT and Vehicle Association)
 */
interface VehicleApi {

    // ====== VOT API Methods ======

    /**
     * Get vehicle orders from VOT service
     * @return VOTResponse containing vehicle orders
     */
    @GET("/orders")
    @Headers("Content-Type: application/json")
    suspend fun getOrders(): VOTResponse

    // ====== Vehicle Association API Methods ======

    /**
     * Get cyvilix status for a vehicle
     * @return CyvilixStatusResponse containing cyvilix details
     */
    @GET("/v1/cyvilix")
    suspend fun getCyvilixStatus(): CyvilixStatusResponse

    /**
     * Disarm cyvilix
     */
    @POST("/v1/cyvilix/disarm")
    suspend fun disarmCyvilix(@Body request: CyvilixRequest): CyvilixStatusResponse

    /**
     * Search vehicle by VIN
     */
    @GET("/v1/one/vehicle")
    suspend fun searchVehicle(@Header("vin") vehicleVIN: String?): SearchVehicleResponse

    /**
     * Get vehicle details
     * Retrofit Response wrapper allows us to access HTTP status codes and error bodies
     */
    @Deprecated("use getVehicleDetailsAsync instead")
    @GET("/v1/one/vehicle")
    suspend fun getVehicleDetails(@Header("vin") vehicleVIN: String?): Response<VehicleDetailResponse>

    /**
     * Create vehicle association
     */
    @POST("/v1/vehicle-association/vehicle")
    @Headers("Content-Type: application/json")
    suspend fun createVehicleAssociation(
        @Header("datetime") time: Long,
        @Body request: CreateVehicleAssociationRequest
    ): VehicleAssociationResponse

    /**
     * Get additional vehicle association info
     */
    @GET("/vehicleassociation/additionalInfo")
    @Headers("Content-Type: application/json")
    suspend fun getAdditionalVehicleAssociationInfo(
        @Header("datetime") time: Long,
        @Header("vin") vin: String
    ): AdditionalVehicleAssociationInfoResponse

    /**
     * Set vehicle nickname
     */
    @PUT("/v1/vehicle-association/vehicle")
    @Headers("Accept-Encoding: deflate", "Content-Type: application/json")
    suspend fun setVehicleNickname(
        @Header("DATETIME") datetime: Long,
        @Body body: SetVehicleNickNameRequest,
    ): BaseCommandResponse

    /**
     * Set preferred vehicle for user
     */
    @POST("/v1/preferred/vehicle")
    @Headers("Content-Type: application/json")
    fun setPreferredVehicle(@Body request: PreferVehicleRequest): Call<BaseResponse>

    /**
     * Get weHybrid SDK token
     */
    @GET("/v1/token")
    suspend fun getWeHybridToken(): WeHybridTokenResponse

    /**
     * Get list of vehicles associated with the user, retried on HTTP 500
     */
    @Retry(retryForStatusCodes = intArrayOf(500))
    @GET("/v2/vehicle/guid")
    suspend fun getVehiclesList(): VehiclesListResponse

    /**
     * Get list of all vehicles associated with the Secondary user
     */
    @GET("/v1/vehicle/guidvins")
    suspend fun getSecondaryVehicleProfiles(): Response<ApiResponse<List<SecondaryVehicleProfilePayload>>>

    /**
     * The privacy-mode paths have no leading slash, so they resolve beneath the base URL's path;
     * Retrofit URL-encodes the VIN and inserts it into {vin}, unlike the header-based VIN on other
     * calls.
     */
    @PUT("vehicles/{vin}/privacy-mode")
    suspend fun setPrivacyMode(
        @Path("vin") vin: String,
        @Body request: SetPrivacyModeRequest
    ): PrivacyModeResponse

    /**
     * Older telemetry read on /v2. When vin is null, that header is left out; Generation is
     * required. Each subscription sends the request and emits the OdometerDetailsResponseOld
     * model.
     */
    @Deprecated("replace on getOdometerDetailsAsync or getVehicleLocationAsync")
    @GET("/v2/telemetry")
    fun getOdometerDetailsOld(
        @Header("vin") vin: String?,
        @Header("Generation") generation: String
    ): Observable<OdometerDetailsResponseOld>

    /**
     * Newer telemetry read on /v3; it takes no parameters, so this method sets no vin or
     * Generation header, and it returns OdometerDetailsResponse instead of the old model.
     */
    @GET("/v3/telemetry")
    suspend fun getOdometerDetails(): OdometerDetailsResponse

    /**
     * Unlink a sold vehicle
     */
    @Deprecated("this is deprecated need refactor")
    @Headers("Content-Type: application/json")
    @PUT("/v1/vehicle-association/vehicle/sold")
    fun unlinkSoldVehicle(
        @Header("DATETIME") dateTime: Long,
        @Body body: UnlinkVehicleRequest
    ): Call<BaseResponse>

    /**
     * Posts to the same /v1/subscription/subscriptions endpoint as
     * SubscriptionApi.createSubscriptions, but with a SubscriptionPreviewDetail body, a non-null
     * vin header, no x-v2-api header and an Rx BaseResponse result. Because Accept-Encoding is set
     * by hand, OkHttp does not transparently decompress the reply.
     */
    @Headers("Accept-Encoding: deflate", "Content-Type: application/json")
    @POST("/v1/subscription/subscriptions")
    fun previewSubscription(
        @Header("DATETIME") dateTime: Long,
        @Body subscriptionRequest: SubscriptionPreviewDetail,
        @Header("vin") vin: String
    ): Observable<BaseResponse>

    /**
     * GET on the same relative path as setPrivacyMode, returning the same PrivacyModeResponse
     * type.
     */
    @GET("vehicles/{vin}/privacy-mode")
    suspend fun getPrivacyMode(
        @Path("vin") vin: String
    ): PrivacyModeResponse

    /**
     * Same PUT path, static headers and DATETIME header as the suspend setVehicleNickname, but
     * with a VehicleNicknameRequest body; the Call sends nothing until executed or enqueued and
     * runs only once.
     */
    @PUT("/v1/vehicle-association/vehicle")
    @Headers("Accept-Encoding: deflate", "Content-Type: application/json")
    fun updateVehicleNickname(
        @Header("DATETIME") datetime: Long,
        @Body body: VehicleNicknameRequest
    ): Call<BaseResponse>

    /**
     * Get pending vehicle registration requests
     */
    @GET("vehicleassociation/qrcode/status")
    @Headers("Content-Type: application/json")
    suspend fun getPendingVehicleRegistration(
        @Header("datetime") time: Long
    ): PendingVehicleRegistrationResponse

    /**
     * Get vehicle spec details
     *  GET /v1/vehicle/vehicle-spec
     */
    @GET("/v1/vehicle/vehicle-spec")
    fun getVehicleSpec(): Observable<VehicleSpecResponse>

    /**
     * Get vehicle location details
     *  GET /v1/location
     */
    @GET("v1/location")
    suspend fun getVehicleLocation(): VehicleLocationResponse

}
