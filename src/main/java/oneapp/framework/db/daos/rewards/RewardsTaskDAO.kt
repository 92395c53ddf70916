/*
 * Room data access for reward task rows, which are read back as one full list and cleared in one
 * statement.
 */
package oneapp.framework.db.daos.rewards

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.rewards.RewardsTaskEntity

@Keep
@Dao
abstract class RewardsTaskDAO : InsertOrUpdateDAO<RewardsTaskEntity>() {

    /**
     * An empty table yields an empty list, not null.
     */
    @Query("SELECT * from RewardsTaskEntity")
    abstract suspend fun queryRewardsTask(): List<RewardsTaskEntity>

    @Query("DELETE FROM RewardsTaskEntity")
    abstract suspend fun deleteAll()
}
