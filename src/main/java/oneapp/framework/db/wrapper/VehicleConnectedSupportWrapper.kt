/*
 * Manages vehicle link entities by VIN through thin suspend calls to the DAO, with no checks or
 * transformation in between.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleConnectedSupportDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity

class VehicleConnectedSupportWrapper(lock: DBLock) :
    BaseDAOWrapper<VehicleLinksEntity, VehicleConnectedSupportDAO>(lock) {

    suspend fun findLinkByVin(vehicleVin: String): VehicleLinksEntity? =
        dao.queryByVin(vehicleVin)

    suspend fun synchronizeLinks(links: List<VehicleLinksEntity>) {
        dao.synchronize(links)
    }

    suspend fun deleteAllLinks() {
        dao.deleteAll()
    }

    /**
     * Takes a list, so links for several vehicles go in one DAO call. An empty list is passed
     * through as is.
     */
    suspend fun deleteLinksByVin(vinList: List<String>) {
        dao.deleteByVin(vinList)
    }

}
