package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleDetailsDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDetailsEntity

class VehicleDetailsDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleDetailsEntity, VehicleDetailsDAO>(lock) {

    /**
     * Null when no row is stored for the VIN, as the DAO returns it.
     */
    suspend fun queryByVin(vehicleVin: String): VehicleDetailsEntity? = dao.queryByVin(vehicleVin)

    /**
     * Takes a list, so several vehicles are removed in one call.
     */
    suspend fun deleteByVin(vinList: List<String>) = dao.deleteByVin(vinList)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun synchronize(list: List<VehicleDetailsEntity>) = dao.synchronize(list)
}
