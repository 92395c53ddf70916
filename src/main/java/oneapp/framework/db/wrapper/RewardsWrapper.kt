package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.rewards.RewardsDAO
import oneapp.framework.db.entities.rewards.RewardsEntity

class RewardsWrapper(lock: DBLock) : BaseDAOWrapper<RewardsEntity, RewardsDAO>(lock) {
    suspend fun deleteAllRewards() {
        dao.deleteAll()
    }

    /**
     * The return type is non-null, unlike the nullable finders in the other wrappers.
     */
    suspend fun findRewards(): RewardsEntity = dao.queryRewards()
}
