/*
 * Declares Retrofit suspend endpoints for accident records under acn/v1. They list all accidents,
 * fetch one by id, and patch the notes of one with a request body. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates the proxy.
 */
package network.api

import oneapp.framework.network.models.AccidentDetailsResponse
import oneapp.framework.network.models.AccidentNotesRequest
import oneapp.framework.network.models.AccidentsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AccidentsApi {

    @GET("acn/v1/accidents")
    suspend fun getAccidents(): AccidentsResponse

    @GET("acn/v1/accidents/{id}")
    suspend fun getAccident(@Path("id") id: String): AccidentDetailsResponse

    /**
     * The Unit return means no response body is read; a non-success status still throws an
     * HttpException to the caller.
     */
    @PATCH("acn/v1/accidents/{id}/notes")
    suspend fun updateAccidentNotes(
        @Path("id") id: String,
        @Body request: AccidentNotesRequest,
    )

}
