/*
 * Implements VehicleRepository2 by handing each request to either a remote source or a local
 * source and wrapping the returned Resource in the matching aggregator type. Most methods are
 * single pass-through calls. The logic sits in the status methods: climate and vehicle status are
 * fetched remotely and, when the fetch succeeds with data, written to the local source. The
 * observe methods run that fetch once and then switch to the local source's flow, so collectors
 * only ever receive cached values and never the fetch result itself.
 */
package oneapp.data.vehicle.remote

import androidx.annotation.VisibleForTesting
import app.vehicle.aggregators.AddClimateScheduleAggregator
import app.vehicle.aggregators.AddEvScheduleAggregator
import app.vehicle.aggregators.CanShowDisclaimerAggregator
import app.vehicle.aggregators.DeleteClimateScheduleAggregator
import app.vehicle.aggregators.DeleteEvScheduleAggregator
import app.vehicle.aggregators.EvPhevChargeCommandAggregator
import app.vehicle.aggregators.EvPhevRealtimeStatusAggregator
import app.vehicle.aggregators.GetClimateScheduleListAggregator
import app.vehicle.aggregators.GetEvPhevStatusAggregator
import app.vehicle.aggregators.GetRemoteCommandStatusAggregator
import app.vehicle.aggregators.GetVehicleStatusAggregator
import app.vehicle.aggregators.ObserveClimateStatusAggregator
import app.vehicle.aggregators.ObserveVehicleStatusAggregator
import app.vehicle.aggregators.RefreshClimateStatusAggregator
import app.vehicle.aggregators.RefreshVehicleStatusAggregator
import app.vehicle.aggregators.SaveRemoteCommandStatusAggregator
import app.vehicle.aggregators.SendRemoteClimateControlAggregator
import app.vehicle.aggregators.SendRemoteCommandAggregator
import app.vehicle.aggregators.SetCanShowDisclaimerAggregator
import app.vehicle.aggregators.UpdateClimateScheduleAggregator
import app.vehicle.aggregators.UpdateClimateStatusAggregator
import app.vehicle.aggregators.UpdateEvPhevStatusAggregator
import app.vehicle.aggregators.UpdateEvScheduleAggregator
import app.vehicle.aggregators.VehicleRepository2
import vehicle.remote.source.ClimateScheduleSource
import vehicle.remote.source.AlviRaStatusSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.NamedCommand
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Both sources are internal, so code anywhere in the same module can reach them. The remote source
 * serves network-backed calls; the local source holds cached status, command results and
 * disclaimer state.
 */
class RemoteFeaturesRepository(
    internal val remoteSource: ClimateScheduleSource,
    internal val localSource: AlviRaStatusSource
) : VehicleRepository2
{

    // Returns the remote result unchanged and never throws on an error Resource. Example: with
    // forceUpdate true and a success carrying data, the data is saved under vehicleVin and then
    // returned. An Error is returned without saving anything.
    @VisibleForTesting
    suspend fun internalFetchClimateStatus(
        forceUpdate: Boolean,
        vehicleVin: String,
    ): Resource<ClimateStatus> {
        // No remote call is made here. SuccessEmpty tagged as Repository tells callers that
        // nothing was fetched, and the local cache is left untouched.
        if (!forceUpdate) return Resource.SuccessEmpty(DataSource2.Repository())
        val remoteClimateStatus = remoteSource.getClimateStatus(vehicleVin)
        // An Error result is never cached, even if it carries data. Any other result is saved only
        // when its data is non-null.
        if (remoteClimateStatus !is Resource.Error<*>) {
            // Cache the fetched status only when there is a vehicle to store it for
            remoteClimateStatus.data?.let {
                if (vehicleVin != null) localSource.saveClimateStatus(vehicleVin, it)
            }
        }
        // The caller gets the same Resource whether or not it was saved, so a failed save cannot
        // be told apart from the return value.
        return remoteClimateStatus
    }


    override suspend fun pairDevice(
        vehicleVin: String,
        deviceId: String,
        guid: String
    ): RefreshVehicleStatusAggregator {
        return RefreshVehicleStatusAggregator(
            remoteSource.checkRemoteFeatureAvailable(vehicleVin, deviceId, guid)
        )
    }

    override suspend fun updateEvSchedule(
        scheduleId: Int,
        data: EvPhevStatus.ChargingSchedule
    ): UpdateEvScheduleAggregator {
        return UpdateEvScheduleAggregator(
            remoteSource.updateEvPhevSchedule(scheduleId, data)
        )
    }

    // Handled by the local source alone. No remote call is made for vehicle-state details.
    override suspend fun sendVehicleStateCommand(
        data: RemoteCommandVehicleStateDetails
    ): SaveRemoteCommandStatusAggregator {
        return SaveRemoteCommandStatusAggregator(
            localSource.sendVehicleStateDetails(data)
        )
    }

    override suspend fun sendRemoteCommand(data: RemoteCommand): SendRemoteCommandAggregator {
        return SendRemoteCommandAggregator(remoteSource.sendRemoteCommand(data))
    }

    override suspend fun deleteClimateSchedule(scheduleNo: Int): DeleteClimateScheduleAggregator {
        return DeleteClimateScheduleAggregator(remoteSource.deleteClimateSchedule(scheduleNo))
    }

    override suspend fun deleteEvSchedule(scheduleId: Int): DeleteEvScheduleAggregator {
        return DeleteEvScheduleAggregator(remoteSource.enableSchedule(scheduleId))
    }

    override suspend fun setClimateControl(
        data: RemoteClimateControl
    ): SendRemoteClimateControlAggregator {
        return SendRemoteClimateControlAggregator(remoteSource.sendClimateControl(data))
    }

    override suspend fun refreshClimateStatus(): RefreshClimateStatusAggregator {
        return RefreshClimateStatusAggregator(remoteSource.confirmDisclaimer())
    }

    // Always forces a remote climate fetch through internalFetchClimateStatus(true, …). As a side
    // effect, a successful fetch with data also updates the local climate cache.
    override suspend fun fetchVehicleStatus(
        vehicleVin: String
    ): UpdateClimateStatusAggregator {
        return UpdateClimateStatusAggregator(
            internalFetchClimateStatus(true, vehicleVin)
        )
    }

    override suspend fun fetchEvPhevRealtimeStatus(): EvPhevRealtimeStatusAggregator {
        return EvPhevRealtimeStatusAggregator(remoteSource.clearAllSchedules())
    }

    override suspend fun executeRemoteCommand(
        command: NamedCommand
    ): EvPhevChargeCommandAggregator {
        return EvPhevChargeCommandAggregator(remoteSource.sendRemoteCommandRequest(command))
    }

    // Writes only to the local source. Anything observing localSource.observeEvPhevStatus for this
    // vin sees the new value.
    override suspend fun saveEvPhevStatus(
        vin: String,
        data: EvPhevStatus
    ): UpdateEvPhevStatusAggregator {
        return UpdateEvPhevStatusAggregator(localSource.sendEvPhevStatus(vin, data))
    }

    // The remote status is stored in the local source (EvPhevStatusRefreshFlow); collectors see
    // what the local source emits. The remote call runs once per collection, before observation starts.
    override fun observeEvPhevStatus(
        vin: String,
        forceUpdate: Boolean,
    ): Flow<GetEvPhevStatusAggregator> {
        // Optionally refresh from the remote source, then follow the cached status
        return EvPhevStatusRefreshFlow(flowOf(true), forceUpdate, this, vin)
            .flatMapLatest { localSource.observeEvPhevStatus(vin) }
            .map { GetEvPhevStatusAggregator(Resource.SuccessEmpty(DataSource2.Repository()), it) }
    }

    // There are three outcomes. An Error with clearCacheOnFail set clears the local vehicle
    // status. An Error without the flag, or a success with null data, leaves the cache as it was.
    // A success with data overwrites the cache. The remote Resource is returned as-is in every
    // case.
    override suspend fun getVehicleStatus(
        vehicleVin: String,
        clearCacheOnFail: Boolean,
    ): GetVehicleStatusAggregator {
        val remoteVehicleStatus = remoteSource.getVehicleStatus(vehicleVin)
        if (remoteVehicleStatus is Resource.Error ||
            remoteVehicleStatus.data == null) {
            // A success with null data falls into this branch but does not clear the cache, even
            // when clearCacheOnFail is true. Only a real Error clears it.
            if (remoteVehicleStatus is Resource.Error && clearCacheOnFail) {
                localSource.clearVehicleStatus(vehicleVin)
            }
        } else {
            remoteVehicleStatus.data?.let {
                localSource.saveVehicleStatus(vehicleVin, it)
            }
        }
        return GetVehicleStatusAggregator(remoteVehicleStatus)
    }

    // Calls getVehicleStatus with only the vin, so clearCacheOnFail takes the interface's default.
    // The upstream flow emits exactly once, so flatMapLatest starts a single local observation
    // after the fetch and its save have finished. That fetch result is discarded, and a failed
    // fetch still leads to observing whatever is cached.
    override fun observeVehicleStatus(vehicleVin: String): Flow<ObserveVehicleStatusAggregator> {
        return flow { emit(getVehicleStatus(vehicleVin)) }
            .flatMapLatest {
                // Each cached value is wrapped on its own, so collectors keep receiving updates
                // for as long as the local source emits.
                localSource.observeVehicleStatus(vehicleVin).map { ObserveVehicleStatusAggregator(it) }
            }
    }

    // This is a suspend function, but it only builds the flow. Mapping happens lazily for each
    // command map that the local source emits.
    override suspend fun observeRemoteCommands(): Flow<GetRemoteCommandStatusAggregator> {
        return localSource.getCommandMap().map { GetRemoteCommandStatusAggregator(it) }
    }

    override suspend fun getClimateScheduleList(): GetClimateScheduleListAggregator {
        return GetClimateScheduleListAggregator(
            remoteSource.getClimateSchedules()
        )
    }

    override suspend fun addClimateSchedule(
        data: ClimateSchedule
    ): AddClimateScheduleAggregator {
        return AddClimateScheduleAggregator(remoteSource.createSchedule(data))
    }

    // Stored locally through updateRemoteCommandResult. No remote call is made.
    override suspend fun setCanShowDisclaimer(
        data: RemoteFeatureDisclaimer
    ): SetCanShowDisclaimerAggregator {
        return SetCanShowDisclaimerAggregator(localSource.updateRemoteCommandResult(data))
    }

    override suspend fun addEvSchedule(
        data: EvPhevStatus.ChargingSchedule
    ): AddEvScheduleAggregator {
        return AddEvScheduleAggregator(remoteSource.setEvPhevSchedule(data))
    }

    override suspend fun updateClimateSchedule(
        data: ClimateSchedule
    ): UpdateClimateScheduleAggregator {
        return UpdateClimateScheduleAggregator(remoteSource.updateSchedule(data))
    }

    // Answered entirely from the local source. The vin, guid and type are passed straight through.
    override suspend fun canShowDisclaimer(
        vehicleVin: String,
        guid: String,
        type: RemoteFeatureDisclaimerType
    ): CanShowDisclaimerAggregator {
        return CanShowDisclaimerAggregator(localSource.acceptDisclaimer(vehicleVin, guid, type))
    }

    override fun observeClimateStatus(
        forceUpdate: Boolean,
        vehicleVin: String,
    ): Flow<ObserveClimateStatusAggregator> {
        // With forceUpdate false this just observes the local cache.
        return flow { emit(internalFetchClimateStatus(forceUpdate, vehicleVin)) }
            .flatMapLatest {
                // The fetch result is dropped here as well. Each emission pairs the cached climate
                // status with a fixed SuccessEmpty placeholder as the second argument, so that
                // argument never carries a fetch outcome.
                localSource.observeClimateStatus(vehicleVin).map { ObserveClimateStatusAggregator(it, Resource.SuccessEmpty(DataSource2.Repository())) }
            }
    }
}
