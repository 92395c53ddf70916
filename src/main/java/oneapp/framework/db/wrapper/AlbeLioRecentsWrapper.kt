/*
 * Handles recent items kept per user GUID. Each method passes its arguments unchanged to the DAO
 * that BaseDAOWrapper supplies and returns that DAO's result as is, with no filtering or checks
 * added here.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.albelio.AlbeLioRecentsDAO
import oneapp.framework.db.entities.albelio.RecentEntity

class AlbeLioRecentsWrapper(lock: DBLock) :
    BaseDAOWrapper<RecentEntity, AlbeLioRecentsDAO>(lock) {
    suspend fun deleteOverLimit2(limit: Int, userGuid: String) {
        dao.deleteOverLimit(limit, userGuid)
    }

    suspend fun deleteRecentById2(id: Long) {
        dao.deleteRecentById(id)
    }

    /**
     * formattedAddress may be null, and a null is handed to the DAO as null. The DAO's list comes
     * back unchanged.
     */
    suspend fun findRecentItem(
        name: String,
        formattedAddress: String?,
        userGuid: String
    ): List<RecentEntity> {
        return dao.getRecentItem(name, formattedAddress, userGuid)
    }

    suspend fun findAllRecents(userGuid: String): List<RecentEntity> {
        return dao.queryAll(userGuid)
    }
}
