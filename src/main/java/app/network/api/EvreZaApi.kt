/*
 * Declares the self-service calls for the HSM unlock flow and endorsement-owner registration. Both
 * POSTs send a DKSelfRegisterRequest as JSON. The unlock-status query reads the state for a vin,
 * optionally narrowed by a request id.
 */
package app.network.api

import okhttp3.ResponseBody
import oneapp.framework.network.models.evreza.DKSelfRegisterRequest
import oneapp.framework.network.models.evreza.DKUnlockHSMResponse
import oneapp.framework.network.models.evreza.DKUnlockHSMStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EvreZaApi {
    /**
     * A null tscRequestId drops the tsc-request-id query parameter, so the status is asked for the
     * vin alone.
     */
    @GET("/self-service/asset-device/mop/unlock-status")
    suspend fun getUnlockStatus(
        @Query("vin") vin: String,
        @Query("tsc-request-id") tscRequestId: String?
    ): DKUnlockHSMStatusResponse

    /**
     * Returns the raw OkHttp ResponseBody unparsed. The caller reads it and must close it.
     */
    @Headers("Content-Type: application/json")
    @POST("/self-service/v2/user/endorsement/owner")
    suspend fun registerEndorsementOwner(@Body body: DKSelfRegisterRequest): ResponseBody

    @Headers("Content-Type: application/json")
    @POST("/self-service/asset-device/mop/unlock-hsm")
    suspend fun requestHsmUnlock(@Body body: DKSelfRegisterRequest): DKUnlockHSMResponse
}
