package account

import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.remote.RemoteGetActivateCodeRequest
import com.melneren.oneapp.domainoneapp.remote.RemoteSetActivateCode17PlusRequest
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse
import com.melneren.oneapp.domainoneapp.subscription.AssignRemoteUserRequest
import com.melneren.oneapp.domainoneapp.subscription.CalculateTaxesRequest
import com.melneren.oneapp.domainoneapp.subscription.CalculateTaxesResponse
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataRequest
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataResponse
import com.melneren.oneapp.domainoneapp.subscription.RSATokenResponse
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetResponse
import com.melneren.oneapp.domainoneapp.subscription.UpdatePaymentRequest
import com.melneren.oneapp.domainoneapp.vehicle.CreateVehicleAssociateRequest
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaAPIResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account service on accountUrl (the client of the vehicles after CY17): account lookup,
 * vehicle association, the legacy subscription, payment and activation calls.
 */
interface AccountClient {

    @GET("v1/account")
    fun getAccountInfoByEmail(
        @Query("email") email: String,
        @Header("GUID") guid: String
    ): Observable<AccountInfoResponse>

    @GET("v1/vehicle/guide")
    fun getDraveRiaGuide(): Observable<DraveRiaAPIResponse>

    @POST("v1/vehicle-association/vehicle/{vehicleId}")
    fun createVehicleAssociation(
        @Path("vehicleId") vehicleId: String,
        @Header("VEHICLE-ID") vehicleIdHeader: String,
        @Header("DATETIME") datetime: Long,
        @Body body: CreateVehicleAssociateRequest
    ): Observable<BaseResponse>

    /** Eligible products of the vehicle. */
    @GET("v1/subscriptions/products")
    fun getEligibleProducts(
        @Header("GUID") guid: String,
        @Query("region") region: String,
        @Query("generation") generation: String,
        @Header("DATETIME") datetime: Long,
        @Header("PAYMENT-TOKEN") paymentToken: String,
        @Header("VIN") vin: String
    ): Observable<SubscriptionGetResponse>

    /** Requests an activation code. */
    @POST("v1/remote/activation-code")
    fun requestActivateCode(@Body body: RemoteGetActivateCodeRequest): Call<BaseResponse>

    /** Sets the activation code. */
    @PUT("v1/remote/activation-code")
    fun setActivateCode(@Body body: RemoteSetActivateCode17PlusRequest): Call<BaseResponse>

    /** Calculates the taxes of the chosen products. */
    @POST("v1/subscriptions/taxes")
    fun calculateTaxes(@Body body: CalculateTaxesRequest): Call<CalculateTaxesResponse>

    /** GPS offset of the vehicle. */
    @POST("v1/vehicle/gps-offset")
    fun postGpsOffset(@Header("VIN") vin: String): Observable<BaseResponse>

    /** Refund preview of a cancellation. */
    @POST("v1/subscriptions/refund-preview")
    fun previewRefund(@Body body: CancellationDataRequest): Observable<CancellationDataResponse>

    /** Deletes a payment method. */
    @DELETE("v1/payments/{id}")
    fun deletePaymentMethod(@Path("id") paymentId: String): Call<BaseResponse>

    /** Updates a payment method. */
    @PUT("v1/payments/{id}")
    fun updatePaymentMethod(@Path("id") paymentId: String, @Body body: UpdatePaymentRequest): Call<BaseResponse>

    /** RSA token of the payment page, for the type "CC" or "ACH". */
    @GET("v1/payments/rsa-token")
    fun getRSAToken(@Query("type") type: String): Call<RSATokenResponse>

    /** Assigns a remote user to the vehicle. */
    @POST("v1/remote/user")
    fun assignRemoteUser(@Header("DATETIME") datetime: String, @Body body: AssignRemoteUserRequest): Call<BaseResponse>
}
