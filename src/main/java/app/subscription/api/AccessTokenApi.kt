/*
 * Retrofit endpoint that POSTs to /oneapp/exchangeToken with fixed client headers and returns a
 * Call for an AccessTokenResponse.
 */
package app.subscription.api

import com.melneren.oneapp.domainoneapp.subscription.AccessTokenResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccessTokenApi {
    @POST("/oneapp/exchangeToken")
    @Headers(
        "CV-AppType: MOBILE",
        "CV-OS-Type: Android",
        "CV-OS-Version: 9.0.0",
        "CV-TSP: ONEAPP"
    )
    /**
     * The token is sent verbatim as the Authorization header value.
     */
    fun exchangeToken(
        @Header("Authorization") token: String
    ): Call<AccessTokenResponse>
}
