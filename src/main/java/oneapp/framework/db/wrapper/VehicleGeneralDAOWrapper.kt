/*
 * Gives access to general vehicle rows: read them all or by VIN, delete them all or by a list of
 * VINs, and synchronize a list, each call passed straight to the DAO.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleGeneralDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity

class VehicleGeneralDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleGeneralEntity, VehicleGeneralDAO>(lock) {

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun deleteByVin(vinList: List<String>) = dao.deleteByVin(vinList)

    suspend fun queryAll() = dao.queryAll()

    suspend fun queryByVin(vehicleVin: String) = dao.queryByVin(vehicleVin)

    suspend fun synchronize(list: List<VehicleGeneralEntity>) = dao.synchronize(list)
}
