/*
 * Room data access for the single rewards record, which is read back as one nullable row and
 * cleared in one statement.
 */
package oneapp.framework.db.daos.rewards

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.rewards.RewardsEntity

@Keep
@Dao
abstract class RewardsDAO : InsertOrUpdateDAO<RewardsEntity>() {

    /**
     * An empty table yields null, and with several rows Room returns only the first.
     */
    @Query("SELECT * from RewardsEntity")
    abstract suspend fun queryRewards(): RewardsEntity?

    @Query("DELETE FROM RewardsEntity")
    abstract suspend fun deleteAll()
}
