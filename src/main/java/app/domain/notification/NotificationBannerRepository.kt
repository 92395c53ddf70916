/*
 * Declares suspend calls that load notification banners for product codes and an asiCode, and that
 * snooze one banner for a VIN.
 */
package app.domain.notification

interface NotificationBannerRepository {
    suspend fun getNotificationBanners(activeProductCodes: List<String>, asiCode: String): GetNotificationBannersAggregator

    suspend fun snoozeNotificationBanner(notificationId: String, vin: String, asiCode: String): SnoozeNotificationBannersAggregator
}
