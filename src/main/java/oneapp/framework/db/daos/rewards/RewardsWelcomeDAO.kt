/*
 * Room data access for per-user welcome rows, looked up by the guid column and written through the
 * InsertOrUpdateDAO base.
 */
package oneapp.framework.db.daos.rewards

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.rewards.RewardsWelcomeEntity

@Keep
@Dao
abstract class RewardsWelcomeDAO : InsertOrUpdateDAO<RewardsWelcomeEntity>() {

    /**
     * Returns null when no row matches userGuid.
     */
    @Query("SELECT * from RewardsWelcomeEntity WHERE guid = :userGuid")
    abstract suspend fun queryForUser(userGuid: String): RewardsWelcomeEntity?
}
