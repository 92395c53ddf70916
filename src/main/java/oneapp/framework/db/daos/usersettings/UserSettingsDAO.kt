/*
 * Room data access for user settings rows, looked up one at a time by a string id.
 */
package oneapp.framework.db.daos.usersettings

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.usersettings.UserSettingsEntity

@Keep
@Dao
abstract class UserSettingsDAO : InsertOrUpdateDAO<UserSettingsEntity>() {

    /**
     * LIMIT 1 returns a single row even if ids repeat, and the result is null when none match.
     */
    @Query("SELECT * FROM UserSettingsEntity WHERE id = :id LIMIT 1")
    abstract suspend fun findById(id: String): UserSettingsEntity?
}
