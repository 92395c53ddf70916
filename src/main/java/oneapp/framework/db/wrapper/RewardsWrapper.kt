package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.rewards.RewardsDAO
import oneapp.framework.db.entities.rewards.RewardsEntity

class RewardsWrapper(lock: DBLock) : BaseDAOWrapper<RewardsEntity, RewardsDAO>(lock) {
    suspend fun deleteAllRewards() {
        dao.deleteAll()
    }

    /**
     * Null when no rewards row is stored, like the finders in the other wrappers.
     */
    suspend fun findRewards(): RewardsEntity? = dao.queryRewards()
}
