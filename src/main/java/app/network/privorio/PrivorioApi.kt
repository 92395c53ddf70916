/*
 * Declares Retrofit suspend endpoints for charge boxes under v1/home-charging/charge-boxes,
 * covering listing and default selection, details, nicknames, RFID cards, ownership, user
 * invitations, settings, tariffs, firmware and remote commands. Most calls identify a box by the
 * serialNumber path segment. Retrofit generates the implementation: each call suspends until the
 * body is parsed into the declared model, and a non-2xx status surfaces as an exception rather
 * than as a returned value.
 */
package app.network.privorio

import oneapp.framework.network.models.AddMyTUserRequest
import oneapp.framework.network.models.ClaimPrivorioRequest
import oneapp.framework.network.models.EvPhevCommandRequest
import oneapp.framework.network.models.TariffConfigurationResponse
import oneapp.framework.network.models.PrivorioDetailsResponse
import oneapp.framework.network.models.PrivorioDetailsResponsePayload
import oneapp.framework.network.models.PrivorioInvitationRejectionResponse
import oneapp.framework.network.models.PrivorioInvitationsResponse
import oneapp.framework.network.models.PrivorioOpenSettingRequest
import oneapp.framework.network.models.PrivorioSettingsChargingPowerRequest
import oneapp.framework.network.models.WallboxesResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import oneapp.framework.network.models.privorio.FirmwarePrivorioUpdateRequest
import oneapp.framework.network.models.privorio.PeakHoursRequest
import oneapp.framework.network.models.privorio.RemoveTransferPrivoRioRequest
import oneapp.framework.network.models.privorio.UpdateRfidCardNicknameRequest
import oneapp.framework.network.models.privorio.UpdatePrivorioNicknameRequest
import oneapp.framework.network.models.privorio.welvivia.WelviViaResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve from the host root of the Retrofit base URL, while those
 * without one are appended to the base URL's path, so the two forms reach the same endpoint only
 * when the base URL has no path segment.
 */
interface PrivorioApi {

    @GET("v1/home-charging/charge-boxes")
    suspend fun getWallboxes(): WallboxesResponse

    /**
     * Answers with the same box list model as getWallboxes rather than a command response.
     */
    @PATCH("v1/home-charging/charge-boxes/{serialNumber}/set-default-chargebox")
    suspend fun setDefaultPrivorio(@Path("serialNumber") serialNumber: String): WallboxesResponse

    /**
     * Both query values are nullable, and Retrofit leaves a null query out of the URL entirely
     * instead of sending an empty value, so month and page can each be omitted independently.
     */
    @GET("/v1/home-charging/charge-boxes/{serialNumber}/charging-sessions-history")
    suspend fun getChargingSessionsHistory(@Path("serialNumber") serialNumber: String, @Query(value = "month") month: Int?, @Query(value = "page") page: Int?): WelviViaResponse

    @PATCH("v1/home-charging/charge-boxes/{serialNumber}/personal")
    suspend fun updatePrivorioNickname(@Path("serialNumber") serialNumber: String, @Body body: UpdatePrivorioNicknameRequest): BaseCommandResponse

    /**
     * The caller is identified by an email request header rather than a path or query value, and
     * acceptInvitation and rejectInvitation use the same header name.
     */
    @GET("/v1/home-charging/charge-boxes/invitations")
    suspend fun getPrivorioInvitations(@Header(value = "email") email: String): PrivorioInvitationsResponse

    /**
     * Retrofit's DELETE annotation does not allow a request body, so the generic HTTP annotation
     * with hasBody set is used to send the removal request with the DELETE method.
     */
    @HTTP(method = "DELETE", path = "/v1/home-charging/charge-boxes/{serialNumber}/owner", hasBody = true)
    suspend fun removePrivorioOwner(@Path("serialNumber") serialNumber: String, @Body removeTransferPrivoRioRequest: RemoveTransferPrivoRioRequest): BaseCommandResponse

    @POST("/v1/home-charging/charge-boxes/{serialNumber}/update-peak-hours")
    suspend fun updatePeakHours(@Path("serialNumber") serialNumber: String, @Body peakHours: PeakHoursRequest): BaseCommandResponse

    @PATCH("/v1/home-charging/charge-boxes/{serialNumber}/override-random-delay")
    suspend fun overrideRandomDelay(@Path("serialNumber") serialNumber: String): BaseCommandResponse

    @PATCH("v1/home-charging/charge-boxes/{serialNumber}/settings/open-status")
    suspend fun updateOpenSetting(@Path("serialNumber") serialNumber: String, @Body privorioOpenSettingRequest: PrivorioOpenSettingRequest): BaseCommandResponse

    /**
     * Declares a fixed JSON Content-Type header, and unlike the other PATCH calls it answers with
     * the box details model, as does deleteRfidCard.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v1/home-charging/charge-boxes/{serialNumber}/rfids/{rfid}")
    suspend fun updateRfidCardNickname(
        @Path("serialNumber") serialNumber: String,
        @Path("rfid") rfidCardId: String,
        @Body body: UpdateRfidCardNicknameRequest,
    ): PrivorioDetailsResponse

    @DELETE("v1/home-charging/charge-boxes/{serialNumber}/rfids/{rfid}")
    suspend fun deleteRfidCard(@Path("serialNumber") serialNumber: String, @Path("rfid") rfidCardId: String): PrivorioDetailsResponse

    /**
     * A POST to the owner path claims a box, while removePrivorioOwner sends a DELETE with a body
     * to that same path.
     */
    @POST("v1/home-charging/charge-boxes/{serialNumber}/owner")
    suspend fun claimPrivorio(@Path("serialNumber") serialNumber: String, @Body claimPrivorioRequest: ClaimPrivorioRequest): BaseCommandResponse

    @GET("/v1/home-charging/charge-boxes/energy-contract/country/{countryIso}/tariff-configuration")
    suspend fun getTariffConfiguration(@Path("countryIso") countryIso: String): TariffConfigurationResponse

    @GET("v1/home-charging/charge-boxes/{serialNumber}")
    suspend fun getPrivorioDetails(@Path("serialNumber") serialNumber: String): PrivorioDetailsResponse

    @DELETE("v1/home-charging/charge-boxes/{serialNumber}")
    suspend fun deletePrivorio(@Path("serialNumber") serialNumber: String): BaseCommandResponse

    /**
     * Takes a command request body and, like the other command endpoints, returns a generic
     * command response instead of updated box details.
     */
    @POST("/v1/home-charging/charge-boxes/{serialNumber}/remote-charging-session")
    suspend fun startRemoteCharging(@Path("serialNumber") serialNumber: String, @Body request: EvPhevCommandRequest): BaseCommandResponse

    @POST("/v1/home-charging/charge-boxes/{serialNumber}/firmware-update")
    suspend fun updateFirmware(@Path("serialNumber") serialNumber: String, @Body request: FirmwarePrivorioUpdateRequest): BaseCommandResponse

    /**
     * Invitation and user changes return the box details model, so a caller receives the box state
     * after the change in the same response.
     */
    @POST("/v1/home-charging/charge-boxes/{serialNumber}/invitations/inviteUser")
    suspend fun inviteUser(@Path("serialNumber") serialNumber: String, @Body requestBody: AddMyTUserRequest): PrivorioDetailsResponse

    @DELETE("v1/home-charging/charge-boxes/{serialNumber}/user/{userId}")
    suspend fun removePrivorioUser(
        @Path("serialNumber") serialNumber: String,
        @Path("userId") userId: String,
    ): PrivorioDetailsResponse

    @POST("/v1/home-charging/charge-boxes/{serialNumber}/swipe-rfid")
    suspend fun swipeRfid(@Path("serialNumber") serialNumber: String): BaseCommandResponse

    @PATCH("v1/home-charging/charge-boxes/{serialNumber}/settings/charging-power")
    suspend fun updateChargingPower(@Path("serialNumber") serialNumber: String, @Body privorioSettingsRequest: PrivorioSettingsChargingPowerRequest): BaseCommandResponse

    /**
     * The body reuses the energy contract model nested in the details payload type rather than a
     * dedicated request type.
     */
    @POST("/v1/home-charging/charge-boxes/{serialNumber}/energy-contract")
    suspend fun updateEnergyContract(@Path("serialNumber") serialNumber: String, @Body request: PrivorioDetailsResponsePayload.EnergyContract): BaseCommandResponse

    /**
     * The header comes before the path here, the reverse of cancelInvitation. Retrofit binds
     * values by annotation, so only positional Kotlin callers depend on this order.
     */
    @PATCH("/v1/home-charging/charge-boxes/{serialNumber}/invitations/reject")
    suspend fun rejectInvitation(@Header("email") email: String, @Path("serialNumber") serialNumber: String): PrivorioInvitationRejectionResponse

    @POST("/v1/home-charging/charge-boxes/{serialNumber}/unlock-connector")
    suspend fun unlockConnector(@Path("serialNumber") serialNumber: String): BaseCommandResponse

    @PATCH("/v1/home-charging/charge-boxes/{serialNumber}/invitations/accept")
    suspend fun acceptInvitation(@Header("email") email: String, @Path("serialNumber") serialNumber: String): PrivorioDetailsResponse

    /**
     * This header carries the invitee's email rather than the caller's, and it selects whose
     * invitation on the box is cancelled.
     */
    @DELETE("v1/home-charging/charge-boxes/{serialNumber}/invitations")
    suspend fun cancelInvitation(@Path("serialNumber") serialNumber: String, @Header("inviteeEmail") inviteeEmail: String): PrivorioDetailsResponse
}
