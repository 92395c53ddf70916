package oneapp.data.notification

import app.notification2.MarkNotificationAsReadAggregator
import app.notification2.NotificationHistoryAggregator
import app.notification2.NotificationPreferencesAggregator
import app.notification2.NotificationRepository2
import app.notification2.ObserveMarkNotificationAsReadAggregator
import app.notification2.UnreadNotificationsAggregator
import app.notification2.UpdateUnreadNotificationsAggregator
import app.notification.MarkAllAsReadRequest
import app.notification.MarkNotificationAsRead
import app.notification.NotificationPreference
import app.domain.ProfileSource
import app.domain.PrivorioSource
import app.domain.WorkTriggerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each method forwards to exactly one source and wraps its result in the matching aggregator;
 * nothing is cached, so every call reaches the source again.
 */
class NotificationRepository(
    private val remoteSource: PrivorioSource,
    private val workerSource: WorkTriggerSource,
    private val localSource: ProfileSource
) : NotificationRepository2 {

    override suspend fun loadPreferences() : NotificationPreferencesAggregator {
        return NotificationPreferencesAggregator(
            remoteSource.getWallboxes()
        )
    }

    /**
     * The request only goes to the work trigger source; its progress is read back through
     * observeMarkNotificationsAsReadInBackground, which uses the same source.
     */
    override suspend fun uploadPreferences(data: MarkNotificationAsRead) : MarkNotificationAsReadAggregator {
        return MarkNotificationAsReadAggregator(
            workerSource.triggerWork(data)
        )
    }

    override suspend fun updateUnreadNotifications(data: MarkAllAsReadRequest): UpdateUnreadNotificationsAggregator {
        return UpdateUnreadNotificationsAggregator(
            localSource.saveData(data)
        )
    }

    override suspend fun observeNotifications() : Flow<ObserveMarkNotificationAsReadAggregator> {
        return workerSource.observeStatus().map { workStatus ->
            ObserveMarkNotificationAsReadAggregator(workStatus)
        }
    }

    override fun observeUnreadNotifications(): Flow<UnreadNotificationsAggregator> {
        return localSource.observeData().map { data ->
            UnreadNotificationsAggregator(data)
        }
    }

    /**
     * Returns the same aggregator type as getNotificationPreferences, but built from findWallboxes
     * with the given preference.
     */
    override suspend fun savePreferences(data: NotificationPreference): NotificationPreferencesAggregator {
        return NotificationPreferencesAggregator(
            remoteSource.findWallboxes(data)
        )
    }

    /**
     * privorioIds is passed on as one string, unchanged.
     */
    override suspend fun loadNotificationHistory(privorioIds: String) : NotificationHistoryAggregator {
        return NotificationHistoryAggregator(remoteSource.getWallboxesByIds(privorioIds))
    }
}
