/*
 * Retrofit declarations for PIN calls, all sent as POST to the same pinService path and told apart
 * by the _action query and the body type. Each sends fixed anonymous username and password headers
 * with a JSON content type. realm is marked encoded, so a value like "/tme" goes into the URL with
 * its slash unescaped.
 */
package app.remote

import com.melneren.oneapp.domainoneapp.account.PinCheckRequest
import com.melneren.oneapp.domainoneapp.account.PinRegisterRequest
import com.melneren.oneapp.domainoneapp.account.PinResponse
import io.reactivex.Observable
import oneapp.framework.network.models.SetProfilePinRequest
import oneapp.framework.network.models.base.BaseCommandResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PinApi {

    /**
     * The only RxJava call; the caller must supply action and realm, since there are no defaults.
     */
    @Headers("X-OpenIDM-Username: anonymous", "X-OpenIDM-Password: anonymous", "Content-Type: application/json")
    @POST("openidm/endpoint/pinService")
    fun pinCheckRx(
        @Query("_action") action: String,
        @Query("realm", encoded = true) realm: String,
        @Body body: PinCheckRequest
    ): Observable<PinResponse>

    /**
     * Returns the body directly, so with Retrofit a non-2xx status is raised as an HttpException
     * instead of being returned.
     */
    @Headers("X-OpenIDM-Username: anonymous", "X-OpenIDM-Password: anonymous", "Content-Type: application/json")
    @POST("openidm/endpoint/pinService")
    suspend fun pinReset(
        @Query("_action") action: String = "pinRegistration",
        @Query("realm", encoded = true) realm: String = "/tme",
        @Body request: SetProfilePinRequest
    ):BaseCommandResponse

    /**
     * Uses the same action as pinReset but sends PinRegisterRequest and returns the raw Response,
     * so the caller checks the status itself.
     */
    @Headers("X-OpenIDM-Username: anonymous", "X-OpenIDM-Password: anonymous", "Content-Type: application/json")
    @POST("openidm/endpoint/pinService")
    suspend fun pinResetOld(
        @Query("_action") action: String = "pinRegistration",
        @Query("realm", encoded = true) realm: String = "/tme",
        @Body body: PinRegisterRequest
    ):Response<PinResponse>

    /**
     * Defaults to the pinCheck action; the Response wrapper leaves status handling to the caller.
     */
    @Headers("X-OpenIDM-Username: anonymous", "X-OpenIDM-Password: anonymous", "Content-Type: application/json")
    @POST("openidm/endpoint/pinService")
    suspend fun pinCheckValidity(
        @Query("_action") action: String = "pinCheck",
        @Query("realm", encoded = true) realm: String = "/tme",
        @Body body: PinCheckRequest
    ): Response<PinResponse>
}
