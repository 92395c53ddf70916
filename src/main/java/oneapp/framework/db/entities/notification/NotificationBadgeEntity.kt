package oneapp.framework.db.entities.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class for NotificationBadge entity.
 */

@Entity
data class NotificationBadgeEntity(
    @PrimaryKey
    var key: Long = 1,
    val unreadNotificationCount: Int)
