package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleLegacyDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLegacyEntity

class VehicleLegacyDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleLegacyEntity, VehicleLegacyDAO>(lock) {

    /**
     * Declared non-null; the DAO's result is returned without a check.
     */
    suspend fun queryByVin(vehicleVin: String?): VehicleLegacyEntity =
        dao.queryByVin(vehicleVin)

    suspend fun deleteAll() = dao.deleteAll()

    /**
     * A null list is forwarded to the DAO as is.
     */
    suspend fun deleteByVin(vinList: List<String>?) =
        dao.deleteByVin(vinList)

    suspend fun synchronize(list: List<VehicleLegacyEntity>?) = dao.synchronize(list)
}
