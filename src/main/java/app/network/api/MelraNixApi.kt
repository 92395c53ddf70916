/*
 * Declares three suspend calls that submit, read and update mileage verification, all on one vin
 * path without a leading slash, so they resolve under the base URL path.
 */
package app.network.api

import okhttp3.ResponseBody
import oneapp.framework.network.models.MelraNixRequest
import oneapp.framework.network.models.MelraNixResponse
import oneapp.framework.network.models.SubmitMelraNixResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MelraNixApi {
    @POST("mileage-verification/v2/vin/{vin}")
    suspend fun submitMelraNix(
        @Path("vin") vin: String,
        @Body data: MelraNixRequest
    ): SubmitMelraNixResponse

    @GET("mileage-verification/v2/vin/{vin}")
    suspend fun getMelraNix(@Path("vin") vin: String): MelraNixResponse

    /**
     * The PUT sends no body, only the requestType query value. It returns raw ResponseBody, which
     * the caller must close.
     */
    @PUT("mileage-verification/v2/vin/{vin}")
    suspend fun updateMelraNix(
        @Path("vin") vin: String,
        @Query("requestType") requestType: String
    ): ResponseBody
}
