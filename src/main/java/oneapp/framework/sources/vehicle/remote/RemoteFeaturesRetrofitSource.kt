/*
 * Implements ClimateScheduleSource on top of RemoteServiceApi: each override makes one suspending
 * API call, converting domain arguments into request models and responses back into domain types
 * through the imported transformation extensions. Every body runs inside executeRequest, tagged
 * with a DataSource2.Remote value (sometimes labelled, such as "get" or "update", sometimes bare),
 * and executeRequest produces the Resource handed back to callers. The class keeps no state beyond
 * the injected API, so its methods have no required call order.
 */
package oneapp.framework.sources.vehicle.remote

import app.network.api.RemoteServiceApi
import command.response.CommandResponseStatus
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.NamedCommand
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.dto.vehicle.remote.RemoteClimateControlResult
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.dto.vehicle.remote.RemoteCommandResult
import oneapp.domain.dto.vehicle.remote.UpdateClimateSchedule
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.RefreshVehicleStatusRequest
import oneapp.framework.transformations.mapToDomain
import oneapp.framework.transformations.toAirConditioningReservation
import oneapp.framework.transformations.toChargingSchedulePayload
import oneapp.framework.transformations.toClimateScheduleUpdateResult
import oneapp.framework.transformations.toClimateSchedules
import oneapp.framework.transformations.toClimateStatusFromResponse
import oneapp.framework.transformations.toEvPhevCommandRequest
import oneapp.framework.transformations.toEvPhevStatusFromResponse
import oneapp.framework.transformations.toRemoteClimateControlRequest
import oneapp.framework.transformations.toRemoteClimateControlResult
import oneapp.framework.transformations.toRemoteCommandRequest
import oneapp.framework.transformations.toRemoteCommandResult
import oneapp.framework.transformations.toVehicleStatusFromResponse
import vehicle.remote.source.ClimateScheduleSource

class RemoteFeaturesRetrofitSource(private val aggregatorRemoteFeature: RemoteServiceApi) : ClimateScheduleSource {

    /**
     * The raw reservation response is turned into the domain list by toClimateSchedules, so any
     * change to the response shape belongs in that extension.
     */
    override suspend fun getClimateSchedules(): Resource<List<ClimateSchedule>> = executeRequest(DataSource2.Remote("get")) {
        aggregatorRemoteFeature.getAcReservation().toClimateSchedules()
    }

    override suspend fun deleteClimateSchedule(scheduleNo: Int): Resource<Boolean> = executeRequest(DataSource2.Remote("delete")) {
        // The API takes the schedule number as text, so schedule 3 is sent as "3".
        aggregatorRemoteFeature.deleteAcReservation(scheduleNo.toString())
        // Once the call returns, true becomes the result; the response content is never read.
        true
    }

    override suspend fun createSchedule(data: ClimateSchedule): Resource<UpdateClimateSchedule> = executeRequest(DataSource2.Remote("add")) {
        // The same toAirConditioningReservation payload builder is shared with updateSchedule, so
        // create and update send identically shaped bodies.
        aggregatorRemoteFeature.createAcReservation(data.toAirConditioningReservation()).toClimateScheduleUpdateResult()
    }

    override suspend fun updateSchedule(data: ClimateSchedule): Resource<UpdateClimateSchedule> = executeRequest(DataSource2.Remote("update")) {
        // The schedule number comes from the same ClimateSchedule as the payload and goes as a
        // separate text argument, so a schedule with scheduleNo 5 is updated with "5".
        aggregatorRemoteFeature.updateAcReservation(data.toAirConditioningReservation(), data.scheduleNo.toString()).toClimateScheduleUpdateResult()
    }

    /**
     * Unlike the schedule calls, this passes no label to DataSource2.Remote.
     */
    override suspend fun sendRemoteCommand(data: RemoteCommand): Resource<RemoteCommandResult> = executeRequest(DataSource2.Remote()) {
        aggregatorRemoteFeature.sendRemoteCommand(data.toRemoteCommandRequest()).toRemoteCommandResult()
    }
    override suspend fun getClimateStatus(vin : String): Resource<ClimateStatus> = executeRequest(DataSource2.Remote("getClimateStatus")) {
        // The vin is passed through unchanged; the response is mapped by
        // toClimateStatusFromResponse.
        aggregatorRemoteFeature.getClimateStatus(vin).toClimateStatusFromResponse()
    }

    override suspend fun sendClimateControl(data: RemoteClimateControl): Resource<RemoteClimateControlResult> = executeRequest(DataSource2.Remote("sendClimateControl")) {
        aggregatorRemoteFeature.sendClimateControl(data.toRemoteClimateControlRequest()).toRemoteClimateControlResult()
    }

    override suspend fun confirmDisclaimer(): Resource<CommandResponseStatus<Boolean>> = executeRequest(DataSource2.Remote()) {
        // mapToDomain is given a lambda that always yields true, so the wrapped status carries
        // true as its value whatever the response body holds.
        aggregatorRemoteFeature.refreshClimateStatus().mapToDomain { true }
    }

    override suspend fun getVehicleStatus(vehicleVin: String): Resource<VehicleStatus> = executeRequest(DataSource2.Remote()) {
        aggregatorRemoteFeature.getVehicleStatus(vehicleVin).toVehicleStatusFromResponse()
    }

    override suspend fun checkRemoteFeatureAvailable(vehicleVin: String, deviceId: String, guid: String): Resource<CommandResponseStatus<Boolean>> = executeRequest(DataSource2.Remote()) {
        // The request is built positionally as deviceId, guid, vehicleVin, which is not the order
        // of this method's parameters; keep the constructor order when editing.
        RefreshVehicleStatusRequest(deviceId, guid, vehicleVin).let { request -> aggregatorRemoteFeature.refreshVehicleStatus(request).mapToDomain { true } }
    }

    override suspend fun getEvPhevStatus(): Resource<EvPhevStatus> = executeRequest(DataSource2.Remote()) {
        aggregatorRemoteFeature.getBrileLix().toEvPhevStatusFromResponse()
    }

    override suspend fun clearAllSchedules(): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        // The response is discarded and true is returned once the call completes.
        aggregatorRemoteFeature.getEvRealtimeStatus()
        true
    }

    override suspend fun setEvPhevSchedule(data: EvPhevStatus.ChargingSchedule): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        // The domain schedule is converted to the charging payload before the call; the API's
        // reply is not used.
        data.toChargingSchedulePayload().let { aggregatorRemoteFeature.createChargingSchedule(it) }
        true
    }

    override suspend fun enableSchedule(scheduleId: Int): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        aggregatorRemoteFeature.deleteChargingSchedule(scheduleId)
        true
    }

    override suspend fun updateEvPhevSchedule(scheduleId: Int, data: EvPhevStatus.ChargingSchedule): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        val schedule = data.toChargingSchedulePayload()
        // The schedule id travels separately from the payload, mirroring updateSchedule for
        // climate reservations.
        aggregatorRemoteFeature.updateChargingSchedule(scheduleId, schedule)
        true
    }

    override suspend fun sendRemoteCommandRequest(command: NamedCommand): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        // Only completion of the call matters here; the response is not inspected and true is
        // returned.
        aggregatorRemoteFeature.sendEvCommand(command.toEvPhevCommandRequest())
        true
    }

}
