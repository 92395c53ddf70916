/*
 * Declares a Source contract for remote climate and EV operations. It covers reading vehicle,
 * climate and EV/PHEV status, managing climate schedules and EV charging schedules, and sending
 * named, climate-control and generic remote commands. Every method suspends and wraps its result
 * in Resource, so callers run it in a coroutine and unwrap the outcome.
 */
package vehicle.remote.source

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
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ClimateScheduleSource : Source {

    suspend fun getVehicleStatus(
        vehicleVin: String
    ): Resource<VehicleStatus>

    /**
     * Returns only a Boolean, while sendRemoteCommand returns a full RemoteCommandResult.
     */
    suspend fun sendRemoteCommandRequest(
        command: NamedCommand,
    ): Resource<Boolean>

    suspend fun getClimateSchedules(): Resource<List<ClimateSchedule>>

    suspend fun clearAllSchedules(): Resource<Boolean>

    /**
     * Takes a whole ClimateSchedule and returns UpdateClimateSchedule, the same shapes
     * updateSchedule uses.
     */
    suspend fun createSchedule(
        data: ClimateSchedule
    ): Resource<UpdateClimateSchedule>

    suspend fun updateSchedule(
        data: ClimateSchedule
    ): Resource<UpdateClimateSchedule>

    /**
     * Identifies the schedule by scheduleNo, while deleteClimateSchedule takes a scheduleId. Both
     * are Int, so callers must pass the right one.
     */
    suspend fun enableSchedule(
        scheduleNo: Int
    ): Resource<Boolean>

    suspend fun deleteClimateSchedule(
        scheduleId: Int
    ): Resource<Boolean>

    // climate
    suspend fun getClimateStatus(
        vin: String
    ): Resource<ClimateStatus>

    suspend fun sendClimateControl(
        data: RemoteClimateControl
    ): Resource<RemoteClimateControlResult>

    /**
     * Needs the VIN, device id and guid, and nests a CommandResponseStatus<Boolean> inside the
     * Resource.
     */
    suspend fun checkRemoteFeatureAvailable(
        vehicleVin: String,
        deviceId: String,
        guid: String
    ): Resource<CommandResponseStatus<Boolean>>

    /**
     * Takes no arguments, unlike the other disclaimer calls, which are keyed by VIN.
     */
    suspend fun confirmDisclaimer(): Resource<CommandResponseStatus<Boolean>>

    // EV
    suspend fun getEvPhevStatus(): Resource<EvPhevStatus>

    // set ev charging schedule
    suspend fun setEvPhevSchedule(
        data: EvPhevStatus.ChargingSchedule
    ): Resource<Boolean>

    // edit ev charging schedule
    suspend fun updateEvPhevSchedule(
        scheduleId: Int,
        data: EvPhevStatus.ChargingSchedule
    ): Resource<Boolean>

    suspend fun sendRemoteCommand(
        data: RemoteCommand
    ): Resource<RemoteCommandResult>
}
