/*
 * Declares the Retrofit endpoints for account data: reading and writing account info, profile
 * verification, feedback, roadside contacts, terms acceptance, device locale, logout,
 * secondary-user lookup and account deletion. The suspend methods return the decoded body directly
 * and raise an exception on a non-2xx status. The older methods return RxJava Observables, or a
 * Call that the caller must execute or enqueue. Some paths back several methods: PUT /v4/account
 * is used by three and PUT /v3/account/verifyUpdate by two, so a server change to either contract
 * reaches each of them.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.account.AccountLogoutRequest
import com.melneren.oneapp.domainoneapp.account.SecondaryUserResponse
import com.melneren.oneapp.domainoneapp.account.UpdateEmailOrPhonePayload
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoPayload
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse
import com.melneren.oneapp.domainoneapp.subscription.HomeAddressAPIRequest
import com.melneren.oneapp.domainoneapp.subscription.HomeAddressApiResponse
import io.reactivex.Observable
import oneapp.framework.network.models.AccountInfoRequest
import oneapp.framework.network.models.RSAContactsResponse
import oneapp.framework.network.models.VelriLorTermsAndPrivacyRequest
import oneapp.framework.network.models.SetDeviceLocaleRequest
import oneapp.framework.network.models.UpdateAndVerifyProfileDataRequest
import oneapp.framework.network.models.UpdateAndVerifyProfileDataResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import oneapp.framework.network.models.support.SupportFormRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit builds the implementation at runtime from these annotations; no method has a body, so
 * each request is fixed by its verb, path, headers, parameters and return type.
 */
interface AccountApi {

    /**
     * Sends AccountInfoRequest as JSON; saveAccountInfo and updateAccount reach this same PUT with
     * an AccountInfoPayload body, so the three differ in body model and call style, not endpoint.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/account")
    suspend fun putAccountInfo(@Body body: AccountInfoRequest): BaseCommandResponse

    /**
     * Submit feedback
     *
     * @param request SupportFormRequest with the feedback form
     * @return BaseCommandResponse with server response
     */
    @POST("/v1/feedback")
    suspend fun submitFeedback(
        @Body request: SupportFormRequest
    ): BaseCommandResponse

    /**
     * Get list of Roadside Assistance (RSA) contacts
     * Endpoint: GET /v2/rsa/contacts
     */
    @GET("/v2/rsa/contacts")
    suspend fun getRsaContacts(): RSAContactsResponse

    /**
     * No identifier is passed, so the request this method builds names no account; it is a bare
     * DELETE with no body.
     */
    @DELETE("/v1/account")
    suspend fun deleteAccount(): BaseCommandResponse

    /**
     * Set device locale
     * Endpoint: POST /v1/notification/device/status
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/notification/device/status")
    suspend fun setDeviceLocale(@Body request: SetDeviceLocaleRequest): BaseCommandResponse

    /**
     * Re-accept updated Terms of Use and Privacy Policy
     * Endpoint: PUT /v1/account/terms/accept
     */
    @PUT("/v1/account/terms/accept")
    @Headers("Content-Type: application/json")
    suspend fun velriLorTerms(@Body request: VelriLorTermsAndPrivacyRequest): BaseCommandResponse

    /**
     * Update and verify profile data
     * Endpoint: PUT /v3/account/verifyUpdate
     */
    @PUT("/v3/account/verifyUpdate")
    @Headers("Content-Type: application/json")
    suspend fun updateAndVerifyProfileData(
        @Body body: UpdateAndVerifyProfileDataRequest
    ): UpdateAndVerifyProfileDataResponse

    /**
     * Rx form of the PUT /v4/account call: the Observable sends the request only when subscribed,
     * and sends it again on every new subscription.
     */
    @Deprecated("")
    @PUT("/v4/account")
    @Headers("Content-Type: application/json")
    fun saveAccountInfo(@Body body: AccountInfoPayload): Observable<BaseResponse>

    /**
     * The only read of /v4/account here; each subscription emits one AccountInfoResponse, or an
     * error for a non-2xx status.
     */
    @GET("/v4/account")
    fun getAccountInfo(): Observable<AccountInfoResponse>

    /**
     * Builds exactly the same request as saveAccountInfo (same verb, path, header and body type),
     * so the server cannot tell which of the two was called.
     */
    @Deprecated("")
    @PUT("/v4/account")
    @Headers("Content-Type: application/json")
    fun updateAccount(@Body body: AccountInfoPayload): Observable<BaseResponse>

    /**
     * The secondary user's guid travels in the SECONDARYUSER header, not in the path or query, so
     * the URL is identical for every user looked up.
     */
    @GET("/v3/account/secondaryUserName")
    fun getSecondaryUserName(
        @Header("SECONDARYUSER") guid: String
    ): Observable<SecondaryUserResponse>

    /**
     * A Call sends nothing until execute() or enqueue() is invoked and can be executed only once;
     * clone() gives a fresh Call to send it again.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/logout")
    fun logout(@Body body: AccountLogoutRequest): Call<BaseResponse>

    /**
     * Targets the same PUT /v3/account/verifyUpdate as updateAndVerifyProfileData, but with an
     * UpdateEmailOrPhonePayload body and a BaseResponse result, so that endpoint receives two
     * different body models.
     */
    @Deprecated("please use updateAndVerifyProfileDataAsync instead")
    @PUT("/v3/account/verifyUpdate")
    @Headers("Content-Type: application/json")
    fun verifyEmailOrPhoneUpdate(@Body body: UpdateEmailOrPhonePayload): Observable<BaseResponse>

    /**
     * Save home address
     *
     * @param body HomeAddressAPIRequest containing the address
     * @return Observable<HomeAddressApiResponse>
     */
    @POST("v1/address")
    @Headers("Content-Type: application/json")
    fun saveHomeAddress(@Body body: HomeAddressAPIRequest): Observable<HomeAddressApiResponse>
}
