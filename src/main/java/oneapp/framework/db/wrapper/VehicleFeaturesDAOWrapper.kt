/*
 * Reads, deletes and synchronizes vehicle feature rows by VIN; because it is built on
 * LockedDAOWrapper, it has no generic insert, update or delete calls.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleFeaturesDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity
import teldedex.VehicleFeaturesRelation

class VehicleFeaturesDAOWrapper(lock: DBLock) :
    LockedDAOWrapper<VehicleFeaturesEntity, VehicleFeaturesDAO>(lock) {

    /**
     * Yields a VehicleFeaturesRelation rather than the entity, or null when the DAO returns none.
     */
    suspend fun queryByVin(vehicleVin: String): VehicleFeaturesRelation? =
        dao.queryByVin(vehicleVin)

    suspend fun deleteByVin(vinList: List<String>) =
        dao.deleteByVin(vinList)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun synchronize(list: List<VehicleFeaturesEntity>) = dao.synchronize(list)
}
