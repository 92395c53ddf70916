/*
 * Looks up one remote-features disclaimer by VIN, GUID and type through a single expression-bodied
 * DAO call. It returns null whenever the DAO does.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.remote.RemoteFeaturesDisclaimerDAO
import oneapp.framework.db.entities.remote.RemoteFeaturesDisclaimerEntity

class RemoteFeaturesDisclaimerWrapper(lock: DBLock) :
    BaseDAOWrapper<RemoteFeaturesDisclaimerEntity, RemoteFeaturesDisclaimerDAO>(lock) {
    suspend fun findDisclaimer(vehicleVin: String, guid: String, type: String):
        RemoteFeaturesDisclaimerEntity? = dao.query(vehicleVin, guid, type)
}
