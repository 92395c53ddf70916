/*
 * Forwards notification banner requests to a NotificationSource and wraps each returned resource
 * in its matching aggregator without inspecting or changing it.
 */
package oneapp.data.banners

import app.domain.notification.GetNotificationBannersAggregator
import app.domain.notification.NotificationBannerRepository
import app.domain.notification.SnoozeNotificationBannersAggregator
import domain.sources.notifications.NotificationSource

internal class BannersRepository(
    private val source: NotificationSource,
) : NotificationBannerRepository {
    override suspend fun getNotificationBanners(
        activeProductCodes: List<String>,
        asiCode: String
    ): GetNotificationBannersAggregator {
        val resource = source.fetchNotificationBanners(activeProductCodes, asiCode)
        return GetNotificationBannersAggregator(resource)
    }

    /**
     * Snoozing is carried out as a status update on the source for one notification, scoped by vin
     * and asiCode. The source's result passes through as is.
     */
    override suspend fun snoozeNotificationBanner(
        notificationId: String,
        vin: String,
        asiCode: String
    ): SnoozeNotificationBannersAggregator {
        val resource = source.updateNotificationStatus(notificationId, vin, asiCode)
        return SnoozeNotificationBannersAggregator(resource)
    }
}
