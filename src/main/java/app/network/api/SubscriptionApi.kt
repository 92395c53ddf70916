/*
 * Declares the Retrofit endpoints for vehicle subscriptions: cancelling, reading a vehicle's
 * subscriptions, reading external subscriptions and creating subscriptions. Every method sends a
 * Long timestamp in a DATETIME or datetime header, which Retrofit converts to its decimal text.
 * The per-vehicle calls carry the VIN as a header rather than in the path. All four are suspend
 * functions that return decoded bodies.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.subscription.CancelSubscriptionPlusRequest
import com.melneren.oneapp.domainoneapp.subscription.CancelSubscriptionResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import oneapp.framework.network.models.subscriptions.CreateSubscriptionsRequest
import oneapp.framework.network.models.subscriptions.ExternalVehicleSubscriptionsResponse
import oneapp.framework.network.models.subscriptions.VehicleSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Header names differ only in case between methods (DATETIME/datetime); HTTP header names are
 * case-insensitive, so these are the same header.
 */
interface SubscriptionApi {

    @Headers("Content-Type: application/json")
    @PUT("/v1/subscription/cancel")
    suspend fun cancelSubscription(
        @Header("DATETIME") dateTime: Long,
        @Body request: CancelSubscriptionPlusRequest
    ): CancelSubscriptionResponse

    /**
     * Six headers select the result, and none is nullable, so each must be supplied, including
     * Generation, ASI-CODE, HW-TYPE and processName.
     */
    @GET("/v1/vehicle-subscriptions")
    @Headers("Content-Type: application/json")
    suspend fun getVehicleSubscriptions(
        @Header("vin") vin: String,
        @Header("Generation") generation: String,
        @Header("ASI-CODE") asiCode: String,
        @Header("HW-TYPE") hwType: String,
        @Header("DATETIME") dateTime: Long,
        @Header("processName") processName: String
    ): VehicleSubscriptionResponse

    /**
     * Needs only the vin and datetime headers, unlike getVehicleSubscriptions, and decodes into
     * ExternalVehicleSubscriptionsResponse.
     */
    @GET("/v1/external/vehicle-subscriptions")
    @Headers("Content-Type: application/json")
    suspend fun getExternalVehicleSubscriptions(
        @Header("vin") vin: String,
        @Header("datetime") dateTime: Long,
    ): ExternalVehicleSubscriptionsResponse

    /**
     * When vin is null, Retrofit omits that header instead of sending it empty; x-v2-api is sent
     * as the text true or false.
     */
    @Headers("Accept-Encoding: deflate", "Content-Type: application/json")
    @POST("/v1/subscription/subscriptions")
    suspend fun createSubscriptions(
        @Header("DATETIME") dateTime: Long,
        @Body subscriptionRequest: CreateSubscriptionsRequest,
        @Header("vin") vin: String?,
        @Header("x-v2-api") v2Api: Boolean
    ): BaseCommandResponse
}
