/*
 * Declares the Retrofit endpoints for remote vehicle control: commands, vehicle and climate
 * status, climate settings and control, AC reservations, guest profile settings, and EV/PHEV
 * commands, status and charging schedules, plus two legacy profile-settings calls. The refresh
 * POSTs answer only with a BaseCommandResponse, while status bodies come back from the GET
 * methods, two of which take the VIN as a header. AC reservations have create, read, update and
 * delete calls and identify an entry by a reservationno header; charging schedules have create,
 * update and delete calls and use an integer id in the path. The profile-settings calls use RxJava
 * Observables and the rest are suspend functions.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.remote.GuestProfileActivateRequest
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsResponse
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsRequest
import io.reactivex.Observable
import oneapp.framework.network.models.ClimateSchedulePayload
import oneapp.framework.network.models.ClimateScheduleResponse
import oneapp.framework.network.models.ClimateSettingsRequest
import oneapp.framework.network.models.ClimateSettingsResponse
import oneapp.framework.network.models.ClimateStatusResponse
import oneapp.framework.network.models.EvModifyChargingScheduleResponse
import oneapp.framework.network.models.EvPhevCommandRequest
import oneapp.framework.network.models.EvPhevCommandResponse
import oneapp.framework.network.models.EvPhevStatusPayload
import oneapp.framework.network.models.EvPhevStatusResponse
import oneapp.framework.network.models.RefreshVehicleStatusRequest
import oneapp.framework.network.models.RemoteClimateControlRequest
import oneapp.framework.network.models.RemoteClimateControlResponse
import oneapp.framework.network.models.RemoteCommandRequest
import oneapp.framework.network.models.RemoteCommandResponse
import oneapp.framework.network.models.UpdateClimateScheduleResponse
import oneapp.framework.network.models.VehicleStatusResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Remote Service API for vehicle commands, vehicle and climate status,
 * climate control, AC reservations, guest profile settings and EV/PHEV charging.
 */
interface RemoteServiceApi {

    // ===== General Vehicle Commands =====

    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/command")
    suspend fun sendRemoteCommand(
        @Body body: RemoteCommandRequest
    ): RemoteCommandResponse

    /**
     * The VIN goes in a header named VIN; the path carries no vehicle identifier.
     */
    @GET("/v1/global/remote/status")
    suspend fun getVehicleStatus(
        @Header("VIN") vin: String
    ): VehicleStatusResponse

    /**
     * Any vehicle selection has to come from the RefreshVehicleStatusRequest body rather than a
     * header, and the reply is a command acknowledgement, not a VehicleStatusResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/refresh-status")
    suspend fun refreshVehicleStatus(
        @Body body: RefreshVehicleStatusRequest
    ): BaseCommandResponse

    /**
     * Declares a JSON Content-Type but sends no body and no VIN header.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/refresh-climate-status")
    suspend fun refreshClimateStatus(): BaseCommandResponse

    /**
     * Keyed by the VIN header in the same way as getVehicleStatus, and decoded into
     * ClimateStatusResponse.
     */
    @GET("/v1/global/remote/climate-status")
    suspend fun getClimateStatus(
        @Header("VIN") vin: String
    ): ClimateStatusResponse

    // ===== Climate Control =====

    @Headers("Content-Type: application/json")
    @PUT("/v1/global/remote/climate-settings")
    suspend fun setClimateSettings(
        @Body body: ClimateSettingsRequest
    ): BaseCommandResponse

    /**
     * Reads, with no parameters, the same climate-settings path that setClimateSettings writes
     * with PUT.
     */
    @GET("/v1/global/remote/climate-settings")
    suspend fun getClimateSettings(): ClimateSettingsResponse

    /**
     * Where setClimateSettings answers with BaseCommandResponse, this POST returns a
     * RemoteClimateControlResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/climate-control")
    suspend fun sendClimateControl(
        @Body body: RemoteClimateControlRequest
    ): RemoteClimateControlResponse

    // ===== AC Reservation =====

    @DELETE("/v1/global/remote/ac-reservation")
    suspend fun deleteAcReservation(
        @Header("reservationno") reservationNo: String
    ): BaseCommandResponse

    /**
     * Unlike the delete and update calls on this path, it sends no reservationno header and
     * returns a ClimateScheduleResponse.
     */
    @GET("/v1/global/remote/ac-reservation")
    suspend fun getAcReservation(): ClimateScheduleResponse

    /**
     * Update needs both the reservation body and its number; the number goes in the reservationno
     * header, not in the body or path.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v1/global/remote/ac-reservation")
    suspend fun updateAcReservation(
        @Body body: ClimateSchedulePayload.AirConditioningReservation,
        @Header("reservationno") reservationNo: String
    ): UpdateClimateScheduleResponse

    /**
     * Create sends the same AirConditioningReservation body as update but no reservationno header,
     * and both return UpdateClimateScheduleResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/ac-reservation")
    suspend fun createAcReservation(
        @Body body: ClimateSchedulePayload.AirConditioningReservation
    ): UpdateClimateScheduleResponse

    // ===== Guest Settings (RxJava) =====

    @Headers("Content-Type: application/json")
    @PUT("/v1/global/remote/profile-settings")
    fun updateProfileSettings(
        @Body body: GuestSettingsRequest
    ): Observable<BaseResponse>

    /**
     * Rx read of the path that updateProfileSettings writes with PUT and activateGuestProfile with
     * POST; each subscription sends a fresh GET.
     */
    @GET("/v1/global/remote/profile-settings")
    fun getProfileSettings(): Observable<GuestProfileSettingsResponse>

    /**
     * Same URL as updateProfileSettings; only the verb and the GuestProfileActivateRequest body
     * separate activation from a settings update.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/profile-settings")
    fun activateGuestProfile(
        @Body request: GuestProfileActivateRequest
    ): Observable<BaseResponse>

    // ===== EV/PHEV Commands =====

    @Headers("Content-Type: application/json")
    @POST("/v1/global/remote/electric/command")
    suspend fun sendEvCommand(
        @Body request: EvPhevCommandRequest
    ): EvPhevCommandResponse

    /**
     * Uses POST with no body and no explicit Content-Type, and returns the same
     * EvPhevCommandResponse type as sendEvCommand.
     */
    @POST("/v1/global/remote/electric/realtime-status")
    suspend fun getEvRealtimeStatus(): EvPhevCommandResponse

    /**
     * Plain GET of the electric status path, decoded into EvPhevStatusResponse, with no VIN or
     * other parameter.
     */
    @GET("/v1/global/remote/electric/status")
    suspend fun getBrileLix(): EvPhevStatusResponse

    // ===== EV Scheduled Charging =====

    @DELETE("v1/global/remote/electric/charging-schedule/{id}")
    suspend fun deleteChargingSchedule(
        @retrofit2.http.Path("id") scheduleId: Int
    ): EvModifyChargingScheduleResponse

    /**
     * The charging-schedule paths have no leading slash, so Retrofit resolves them beneath the
     * base URL's path, while the slash-prefixed paths above start at the host root. The Int id is
     * turned into text and substituted for {id}.
     */
    @PUT("v1/global/remote/electric/charging-schedule/{id}")
    @retrofit2.http.Headers("Content-Type: application/json")
    suspend fun updateChargingSchedule(
        @retrofit2.http.Path("id") scheduleId: Int,
        @Body request: EvPhevStatusPayload.ChargingSchedule
    ): EvModifyChargingScheduleResponse

    /**
     * Create posts to the collection path without an id, with the same ChargingSchedule body as
     * update; all three schedule calls return EvModifyChargingScheduleResponse.
     */
    @POST("v1/global/remote/electric/charging-schedule")
    @retrofit2.http.Headers("Content-Type: application/json")
    suspend fun createChargingSchedule(
        @Body request: EvPhevStatusPayload.ChargingSchedule
    ): EvModifyChargingScheduleResponse

    // ===== Legacy API (RxJava) =====

    @Headers("Content-Type: application/json")
    @PUT("/v1/legacy/remote/profile-settings")
    fun updateLegacyProfileSettings(
        @Body body: GuestSettingsRequest
    ): Observable<BaseResponse>

    /**
     * Legacy read under /v1/legacy instead of /v1/global, yet it decodes into the same
     * GuestProfileSettingsResponse as getProfileSettings, so a change to that model affects both.
     */
    @GET("/v1/legacy/remote/profile-settings")
    fun getLegacyProfileSettings(): Observable<GuestProfileSettingsResponse>
}
