/*
 * Looks up recent charging stations by user, or by name and optional address, and synchronizes
 * them against a limit, each call passed straight to the DAO next to the base wrapper's writes.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.pois.ChargingStationRecentsDAO
import oneapp.framework.db.entities.pois.RecentChargingStationEntity

class RecentChargingStationDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<RecentChargingStationEntity, ChargingStationRecentsDAO>(lock) {

    suspend fun queryAll(userGuid: String) = dao.queryAll(userGuid)

    /**
     * address is nullable and is passed on unchanged.
     */
    suspend fun getRecentItem(name: String, address: String?, userGuid: String) =
        dao.getRecentItem(name, address, userGuid)

    suspend fun synchronize(list: List<RecentChargingStationEntity>, recent: RecentChargingStationEntity, limit: Int) =
        dao.synchronize(list, recent, limit)
}
