/*
 * Declares the notification operations, each returning its own aggregator, or a Flow of them, that
 * wraps a Resource, so callers check errors the same way for every call; loadPreferences and
 * savePreferences share one result type, and observeUnreadNotifications is the only method that
 * does not suspend.
 */
package app.notification2

import app.notification.MarkAllAsReadRequest
import app.notification.MarkNotificationAsRead
import app.notification.NotificationPreference
import kotlinx.coroutines.flow.Flow

interface NotificationRepository2 {

    suspend fun loadPreferences(): NotificationPreferencesAggregator

    suspend fun uploadPreferences(data: MarkNotificationAsRead): MarkNotificationAsReadAggregator

    suspend fun updateUnreadNotifications(data: MarkAllAsReadRequest): UpdateUnreadNotificationsAggregator

    suspend fun observeNotifications(): Flow<ObserveMarkNotificationAsReadAggregator>

    fun observeUnreadNotifications(): Flow<UnreadNotificationsAggregator>

    suspend fun savePreferences(data: NotificationPreference): NotificationPreferencesAggregator

    suspend fun loadNotificationHistory(privorioIds: String): NotificationHistoryAggregator
}
