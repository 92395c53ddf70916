/*
 * Has the same shape as the link wrapper, but for data-consent entities: bulk synchronize and
 * deletes plus a per-VIN lookup, all handed straight to the DAO.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleDataConsentDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDataConsentEntity

class VehicleDataConsentWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleDataConsentEntity, VehicleDataConsentDAO>(lock) {
    suspend fun deleteAllConsents() {
        dao.deleteAll()
    }

    suspend fun synchronizeConsents(consents: List<VehicleDataConsentEntity>) {
        dao.synchronize(consents)
    }

    suspend fun deleteConsentsByVin(vinList: List<String>) {
        dao.deleteByVin(vinList)
    }

    /**
     * Any null from the DAO is returned as is; no default is substituted.
     */
    suspend fun findConsentByVin(vehicleVin: String): VehicleDataConsentEntity? =
        dao.queryByVin(vehicleVin)
}
