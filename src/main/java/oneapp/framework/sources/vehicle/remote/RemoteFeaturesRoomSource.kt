/*
 * Keeps remote-command, vehicle, climate, EV/PHEV and disclaimer state for vehicles in local DAOs
 * behind the AlviRaStatusSource interface. Write methods turn a domain object into an entity with
 * the transformation extensions and pass it to a DAO inside executeRequest tagged
 * DataSource2.Local. Observe methods wrap a DAO flow in runFlow and map each emitted entity back
 * to its domain type, with null passing through when nothing is stored. The class holds no state
 * beyond the injected DAOs.
 */
package oneapp.framework.sources.vehicle.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.daos.remote.ClimateStatusDAO
import oneapp.framework.db.daos.remote.EvPhevStatusDAO
import oneapp.framework.db.daos.remote.RemoteCommandStatusDAO
import oneapp.framework.db.daos.remote.VehicleStatusDAO
import oneapp.framework.db.entities.remote.VehicleStatusEntity
import oneapp.framework.db.wrapper.RemoteFeaturesDisclaimerWrapper
import oneapp.framework.transformations.toClimateStatusDomain
import oneapp.framework.transformations.toClimateStatusEntity
import oneapp.framework.transformations.toEvPhevStatusEntity
import oneapp.framework.transformations.toEvPhevStatusFromEntity
import oneapp.framework.transformations.toRemoteCommandMapWrapper
import oneapp.framework.transformations.toRemoteCommandStatusEntity
import oneapp.framework.transformations.toRemoteFeaturesDisclaimer
import oneapp.framework.transformations.toRemoteFeaturesDisclaimerEntity
import oneapp.framework.transformations.toVehicleStatus
import oneapp.framework.transformations.toVehicleStatusEntity
import vehicle.remote.source.AlviRaStatusSource

/**
 * The remoteFeatureDisclaimerDAO parameter is typed as RemoteFeaturesDisclaimerWrapper; only
 * insertOrUpdate and findDisclaimer are called on it.
 */
class RemoteFeaturesRoomSource(
    private val remoteCommandStatusDAO: RemoteCommandStatusDAO,
    private val vehicleStatusDAO: VehicleStatusDAO,
    private val remoteFeatureDisclaimerDAO: RemoteFeaturesDisclaimerWrapper,
    private val climateStatusDAO: ClimateStatusDAO,
    private val evPhevStatusDAO: EvPhevStatusDAO,
) : AlviRaStatusSource {

    /**
     * Once insertOrUpdate returns without throwing, the block always yields true.
     */
    override suspend fun sendVehicleStateDetails(data: RemoteCommandVehicleStateDetails): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            remoteCommandStatusDAO.insertOrUpdate(data.toRemoteCommandStatusEntity())
            true
        }
    }

    /**
     * The vin is passed into the entity conversion, so each saved climate status is tied to that
     * vehicle.
     */
    override suspend fun saveClimateStatus(
        vin: String,
        status: ClimateStatus
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            climateStatusDAO.insertOrUpdate(status.toClimateStatusEntity(vin))
            true
        }
    }

    /**
     * Returns the disclaimer object it was given, not a copy read back from storage.
     */
    override suspend fun updateRemoteCommandResult(data: RemoteFeatureDisclaimer): Resource<RemoteFeatureDisclaimer> {
        return executeRequest(DataSource2.Local()) {
            remoteFeatureDisclaimerDAO.insertOrUpdate(data.toRemoteFeaturesDisclaimerEntity())
            data
        }
    }

    /**
     * Clearing upserts a VehicleStatusEntity whose second field is null instead of deleting the
     * row, so a row for the vin remains.
     */
    override suspend fun clearVehicleStatus(vehicleVin: String): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            vehicleStatusDAO.insertOrUpdate(VehicleStatusEntity(vehicleVin, null))
            true
        }
    }

    /**
     * Only looks up a stored disclaimer by vin, guid and the enum constant's name, and writes
     * nothing. If no row matches, the safe call makes the block yield null.
     */
    override suspend fun acceptDisclaimer(
        vehicleVin: String,
        guid: String,
        type: RemoteFeatureDisclaimerType
    ): Resource<RemoteFeatureDisclaimer> {
        return executeRequest(DataSource2.Local()) {
            remoteFeatureDisclaimerDAO.findDisclaimer(vehicleVin, guid, type.name)?.toRemoteFeaturesDisclaimer()
        }
    }

    /**
     * Both DAO calls take lists, so the single vin or entity is wrapped in a one-element list.
     */
    override suspend fun sendEvPhevStatus(vin: String, data: EvPhevStatus?): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // A missing status removes the stored one for this vin
            if(data == null) {
                evPhevStatusDAO.deleteByVin(listOf(vin))
            } else {
                evPhevStatusDAO
                    .synchronize(listOf(data.toEvPhevStatusEntity(vin)))
            }
            true
        }
    }

    /**
     * Every list of command-status rows the DAO emits becomes one AlviRaCommandMapWrapper.
     */
    override suspend fun getCommandMap(): Flow<Resource<AlviRaCommandMapWrapper>> =
        runFlow(DataSource2.Local()) {
            remoteCommandStatusDAO
                .observe()
                .map { list ->
                    list.toRemoteCommandMapWrapper()
                }
        }

    /**
     * Conversion takes two steps: first toStatusEntity, then toEvPhevStatusFromEntity. A null row
     * skips both steps.
     */
    override fun observeEvPhevStatus(vin: String): Flow<Resource<EvPhevStatus>> =
        runFlow(DataSource2.Local()) {
            evPhevStatusDAO.observeForVin(vin)
                .map { x ->
                    x?.toStatusEntity()?.toEvPhevStatusFromEntity()
                }
        }

    override fun observeVehicleStatus(
        vehicleVin: String,
    ): Flow<Resource<VehicleStatus>> =
        runFlow(DataSource2.Local()) {
            vehicleStatusDAO.observeForVin(vehicleVin)
                .map { entity -> entity?.toVehicleStatus() }
        }

    /**
     * The vin may be null, and it is passed to the DAO unchanged.
     */
    override fun observeClimateStatus(vin: String?): Flow<Resource<ClimateStatus>> =
        runFlow(DataSource2.Local()) {
            climateStatusDAO.observeForVin(vin)
                .map { it?.toClimateStatusDomain() }
        }

    /**
     * The named arguments appear in a different order than in the other methods, but the call is
     * the same: a Local upsert that yields true.
     */
    override suspend fun saveVehicleStatus(
        vehicleVin: String,
        vehicleStatus: VehicleStatus
    ): Resource<Boolean> = executeRequest(
        function = {
            vehicleStatusDAO.insertOrUpdate(vehicleStatus.toVehicleStatusEntity(vehicleVin))
            true
        },
        source = DataSource2.Local()
    )
}
