/*
 * Declares the vehicle remote-feature contract for climate status, EV/PHEV charging, remote
 * commands, schedules, disclaimers and device pairing. Each member returns an aggregator from this
 * package, a Flow of aggregators, or, for setClimateControl only, a nullable aggregator. Callers
 * read the wrapped Resource values from those aggregators rather than raw DTOs. The observe
 * members return streams, while most others are one-shot suspend calls.
 */
package app.vehicle.aggregators

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.NamedCommand
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType

interface VehicleRepository2 {
    /**
     * Not suspend, so the Flow can be built outside a coroutine; collecting it still needs one.
     */
    fun observeClimateStatus(
        forceUpdate: Boolean,
        vehicleVin: String,
    ): Flow<ObserveClimateStatusAggregator>

    suspend fun refreshClimateStatus(): RefreshClimateStatusAggregator
    suspend fun fetchVehicleStatus(vehicleVin: String): UpdateClimateStatusAggregator
    /**
     * This is the only member with a nullable result, so callers must handle a null aggregator.
     */
    suspend fun setClimateControl(data: RemoteClimateControl): SendRemoteClimateControlAggregator?
    fun observeVehicleStatus(vehicleVin: String): Flow<ObserveVehicleStatusAggregator>
    /**
     * clearCacheOnFail defaults to false, so callers that omit it get the non-clearing behaviour.
     */
    suspend fun getVehicleStatus(vehicleVin: String, clearCacheOnFail: Boolean = false): GetVehicleStatusAggregator
    suspend fun sendRemoteCommand(data: RemoteCommand): SendRemoteCommandAggregator
    /**
     * Unlike the other observe members, this one is suspend, so even obtaining the Flow requires a
     * coroutine.
     */
    suspend fun observeRemoteCommands(): Flow<GetRemoteCommandStatusAggregator>
    suspend fun fetchEvPhevRealtimeStatus(): EvPhevRealtimeStatusAggregator
    suspend fun saveEvPhevStatus(vin: String, data: EvPhevStatus): UpdateEvPhevStatusAggregator
    fun observeEvPhevStatus(vin: String, forceUpdate: Boolean): Flow<GetEvPhevStatusAggregator>
    suspend fun sendVehicleStateCommand(data: RemoteCommandVehicleStateDetails): SaveRemoteCommandStatusAggregator
    /**
     * EV schedules are addressed by scheduleId, while climate schedules below use scheduleNo; both
     * are plain Int values.
     */
    suspend fun deleteEvSchedule(scheduleId: Int): DeleteEvScheduleAggregator
    suspend fun updateEvSchedule(scheduleId: Int, data: EvPhevStatus.ChargingSchedule): UpdateEvScheduleAggregator
    suspend fun deleteClimateSchedule(scheduleNo: Int): DeleteClimateScheduleAggregator
    suspend fun executeRemoteCommand(command: NamedCommand): EvPhevChargeCommandAggregator
    suspend fun setCanShowDisclaimer(data: RemoteFeatureDisclaimer): SetCanShowDisclaimerAggregator
    suspend fun addClimateSchedule(data: ClimateSchedule): AddClimateScheduleAggregator
    suspend fun addEvSchedule(data: EvPhevStatus.ChargingSchedule): AddEvScheduleAggregator
    /**
     * Unlike updateEvSchedule, no separate id parameter is taken, only the ClimateSchedule itself.
     */
    suspend fun updateClimateSchedule(data: ClimateSchedule): UpdateClimateScheduleAggregator
    suspend fun getClimateScheduleList(): GetClimateScheduleListAggregator
    suspend fun canShowDisclaimer(
        vehicleVin: String,
        guid: String,
        type: RemoteFeatureDisclaimerType,
    ): CanShowDisclaimerAggregator

    /**
     * The result type is RefreshVehicleStatusAggregator, not a pairing-specific aggregator.
     */
    suspend fun pairDevice(vehicleVin: String, deviceId: String, guid: String): RefreshVehicleStatusAggregator
}
