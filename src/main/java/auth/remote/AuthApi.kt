package auth.remote

import com.google.gson.JsonObject
import oneapp.framework.network.models.SsoSession
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns a Retrofit Response, so a non-2xx status reaches the caller as a Response to
 * check rather than as an exception. The realm and tokenId values are put into the URL path. The
 * session check sends action as the _action query parameter, defaulting to validate.
 */
@Deprecated("need refactor")
interface AuthApi {
    /**
     * This method triggers the ID token authentication request
     * @param realm realm to authenticate in
     * @suppress
     */
    @Headers("Content-Type: application/json")
    @Deprecated("@Morgan to refactor in wave 2")
    @POST("json/realms/root/realms/{realm}/authenticate?authIndexType=service&authIndexValue=IDTokenAuth")
    suspend fun authenticateIdToken(
        @Path("realm") realm: String,
        @Body body: JsonObject
    ): Response<Any>

    /**
     * This method triggers scan flow
     * @param userCode code read from the QR code
     * @param decision defaults to allow
     * @suppress
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("oauth2/realms/root/realms/{realm}/device/user")
    suspend fun scanQR(
        @Header("Cookie") cookie: String,
        @Path("realm") realm: String,
        @Query("user_code") userCode: String,
        @Query("csrf") csrf: String,
        @Query("decision") decision: String = "allow",
    ): Response<ResponseBody>

    /*
    * Checks the SSO token session
    * tokenId : ssotoken
    * action : validate
    * */
    @Headers("Accept-API-Version: resource=1.2, protocol=1.0")
    @POST("json/sessions/{tokenId}")
    suspend fun getSsoTokenSessionValidity(
        @Path("tokenId") tokenId: String,
        @Query("_action") action: String = "validate"
    ): Response<SsoSession>
}
