/*
 * Room DAO whose only query of its own streams the first NotificationBadgeEntity row; writes come
 * from InsertOrUpdateDAO.
 */
package oneapp.framework.db.daos.notification

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.notification.NotificationBadgeEntity

@Keep
@Dao
abstract class NotificationBadgeDAO : InsertOrUpdateDAO<NotificationBadgeEntity>() {
    /**
     * The Flow emits null while the table is empty and emits again whenever the table changes.
     */
    @Query("SELECT * FROM NotificationBadgeEntity LIMIT 1")
    abstract fun observe(): Flow<NotificationBadgeEntity?>
}
