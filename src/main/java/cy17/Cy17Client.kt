/*
 * Retrofit service for the CY17 vehicle calls: guest profile settings, vehicle nickname,
 * activation code and tax calculation. Each path is relative to the base URL of the Retrofit
 * instance that builds the client. Each body is serialized by that instance's converter. One call
 * returns an RxJava Observable; the others return a Retrofit Call.
 */
package cy17

import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.remote.GuestProfileActivateRequest
import com.melneren.oneapp.domainoneapp.remote.RemoteSetActivateCode17Request
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxRequest
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse
import com.melneren.oneapp.domainoneapp.vehicle.VehicleNicknameRequest
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The service of the vehicles of the legacy season (CY17) on accountUrl.
 */
interface Cy17Client {

    /**
     * The Observable sends the request only when subscribed, and needs an RxJava 2 call adapter on
     * the Retrofit instance.
     */
    @POST("v1/cy17/remote/profile-settings")
    fun activateGuestProfile(@Body request: GuestProfileActivateRequest): Observable<BaseResponse>

    /**
     * No request is sent until execute or enqueue; a Call runs once, so retrying needs clone.
     */
    @PUT("v1/cy17/vehicle-association/vehicle")
    fun updateVehicleNickname(@Body body: VehicleNicknameRequest): Call<BaseResponse>

    /** Sets the activation code. */
    @PUT("v1/cy17/remote/activation-code/{code}")
    fun setActivateCode(@Path("code") activateCode: String, @Body body: RemoteSetActivateCode17Request): Call<BaseResponse>

    /** Calculates the taxes with the payment page's token. */
    @POST("v1/cy17/subscriptions/taxes")
    fun calculateTaxes(@Header("RECURLY-TOKEN") recurlyToken: String, @Body body: CY17CalculateTaxRequest): Call<CY17CalculateTaxResponse>
}
