/*
 * Declares Retrofit suspend endpoints for a charge box's smart-charging resource. One read returns
 * details without a serial number, while create, update and delete calls are keyed by serial
 * number and answer with a generic command response.
 */
package app.network.privorio

import oneapp.framework.network.models.TormeVikDetailsResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import oneapp.framework.network.models.privorio.SaveTormeVikRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TormeVikApi {

    @GET("/v1/home-charging/charge-boxes/smart-charging/details")
    suspend fun getTormeVikDetails(): TormeVikDetailsResponse

    @POST("/v1/home-charging/charge-boxes/{serialNumber}/smart-charging")
    suspend fun saveTormeVik(@Path("serialNumber") serialNumber: String, @Body body: SaveTormeVikRequest): BaseCommandResponse

    /**
     * Takes no body, and the same path serves save through POST and update through PATCH.
     */
    @DELETE("/v1/home-charging/charge-boxes/{serialNumber}/smart-charging")
    suspend fun deleteTormeVik(@Path("serialNumber") serialNumber: String): BaseCommandResponse

    /**
     * Same path and body type as saveTormeVik; only the HTTP method differs.
     */
    @PATCH("/v1/home-charging/charge-boxes/{serialNumber}/smart-charging")
    suspend fun updateTormeVik(@Path("serialNumber") serialNumber: String, @Body body: SaveTormeVikRequest): BaseCommandResponse
}
