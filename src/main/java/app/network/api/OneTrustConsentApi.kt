/*
 * Declares OneTrust consent calls: reading the purposes for an id, and reading or posting a data
 * subject. All paths are relative to the base URL path.
 */
package app.network.api

import okhttp3.ResponseBody
import oneapp.framework.network.models.ConsentDataSubjectRequest
import oneapp.framework.network.models.ConsentDataSubjectResponse
import oneapp.framework.network.models.ConsentDomainResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OneTrustConsentApi {
    /**
     * The value passed as version fills the {id} path segment. Retrofit URL-encodes it.
     */
    @GET("onetrust/consent/purposes/{id}")
    suspend fun getConsentPurposes(@Path("id") version: String): ConsentDomainResponse

    /**
     * The value passed as authorization is placed in the URL path, not in a header.
     */
    @GET("onetrust/consent/dataSubject/{id}")
    suspend fun getConsentDataSubject(
        @Path("id") authorization: String,
    ): ConsentDataSubjectResponse

    /**
     * The result is an unparsed ResponseBody, which the caller must read and close.
     */
    @Headers("Content-Type: application/json")
    @POST("onetrust/consent/dataSubject")
    suspend fun postConsentDataSubject(
        @Body dataSubject: ConsentDataSubjectRequest,
    ): ResponseBody
}
