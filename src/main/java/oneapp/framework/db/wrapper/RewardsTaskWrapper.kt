/*
 * Clears or lists stored rewards tasks. Neither call takes a filter, so each acts on whatever the
 * DAO's own query covers.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.rewards.RewardsTaskDAO
import oneapp.framework.db.entities.rewards.RewardsTaskEntity

class RewardsTaskWrapper(lock: DBLock) : BaseDAOWrapper<RewardsTaskEntity, RewardsTaskDAO>(lock) {

    suspend fun deleteAllRewardsTasks() {
        dao.deleteAll()
    }

    suspend fun findRewardsTasks(): List<RewardsTaskEntity> = dao.queryRewardsTask()

}
