/*
 * Reads, deletes and synchronizes vehicle DCMS rows by VIN, each call passed straight to the DAO;
 * deleteByVin takes a list, so several VINs go in one call.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleDcmsDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDcmsEntity

class VehicleDcmsDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleDcmsEntity, VehicleDcmsDAO>(lock) {

    suspend fun queryByVin(vehicleVin: String): List<VehicleDcmsEntity> =
        dao.queryByVin(vehicleVin)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun deleteByVin(vinList: List<String>) = dao.deleteByVin(vinList)

    suspend fun synchronize(list: List<VehicleDcmsEntity>) = dao.synchronize(list)
}
