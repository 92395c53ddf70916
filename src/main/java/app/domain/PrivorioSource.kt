/*
 * Declares a suspending data source that returns Resource-wrapped results for reading, submitting,
 * searching and id-based lookup of notification data.
 */
package app.domain

import app.notification.MarkNotificationAsRead
import app.notification.NotificationPreference
import app.notification.NotificationsForVin
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface PrivorioSource : Source {

    suspend fun getWallboxes(): Resource<List<NotificationPreference>>

    suspend fun submitData(data: MarkNotificationAsRead): Resource<Boolean>

    suspend fun findWallboxes(data: NotificationPreference): Resource<List<NotificationPreference>>

    /**
     * Takes the ids as one String rather than as a collection.
     */
    suspend fun getWallboxesByIds(privorioIds: String): Resource<List<NotificationsForVin>>
}
