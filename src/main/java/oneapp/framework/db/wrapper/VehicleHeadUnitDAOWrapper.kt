/*
 * Reads, deletes and synchronizes head unit rows by VIN, each call forwarded as is to the DAO,
 * alongside the base wrapper's generic writes.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleHeadUnitDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleHeadUnitEntity

class VehicleHeadUnitDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleHeadUnitEntity, VehicleHeadUnitDAO>(lock) {

    /**
     * Passes on the DAO's null unchanged when nothing is found.
     */
    suspend fun queryByVin(vehicleVin: String): VehicleHeadUnitEntity? =
        dao.queryByVin(vehicleVin)

    /**
     * Takes a list, so rows for several VINs go in one call.
     */
    suspend fun deleteByVin(vinList: List<String>) =
        dao.deleteByVin(vinList)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun synchronize(list: List<VehicleHeadUnitEntity>) = dao.synchronize(list)
}
