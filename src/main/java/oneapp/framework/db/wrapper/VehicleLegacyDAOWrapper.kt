package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleLegacyDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLegacyEntity

class VehicleLegacyDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleLegacyEntity, VehicleLegacyDAO>(lock) {

    /**
     * Null when no row is stored for the VIN, as the DAO returns it.
     */
    suspend fun queryByVin(vehicleVin: String): VehicleLegacyEntity? =
        dao.queryByVin(vehicleVin)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun deleteByVin(vinList: List<String>) =
        dao.deleteByVin(vinList)

    suspend fun synchronize(list: List<VehicleLegacyEntity>) = dao.synchronize(list)
}
