/*
 * Retrofit suspend calls for an account's pending vehicle registrations: GET lists those under a
 * guid, while PUT and DELETE act on one vin. Each returns a Response wrapping ApiResponse, so
 * callers check the status before using the payload.
 */
package app.remote

import com.melneren.oneapp.domainoneapp.account.VehicleRegistrationPendingPayload
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import oneapp.framework.network.models.ApiResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface VehicleRegistrationApi {

    @GET("guid/{guid}/vins")
    suspend fun listPendingVehicles(
        @Path("guid") guid: String
    ): Response<ApiResponse<List<VehicleRegistrationPendingPayload>>>

    /**
     * No body is sent; the update is identified by guid and vin alone.
     */
    @PUT("guid/{guid}/vin/{vin}")
    suspend fun updatePendingVehicle(
        @Path("guid") guid: String,
        @Path("vin") vin: String,
    ): Response<ApiResponse<VehicleRegistrationPendingPayload>>

    @DELETE("guid/{guid}/vin/{vin}")
    suspend fun removePendingVehicle(
        @Path("guid") guid: String,
        @Path("vin") vin: String,
    ): Response<ApiResponse<BaseResponse>>
}
