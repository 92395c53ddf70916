/*
 * Calls the banner API to list and to snooze notification banners. Each call runs in runSuspend,
 * tagged as a remote source, so callers get Resource values.
 */
package oneapp.framework.sources.banners

import app.banner3.NotificationBanner2
import app.network.api.NotificationBannersApi
import domain.sources.notifications.NotificationSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.banners.NotificationBannersRequest
import oneapp.framework.transformations.toNotificationList

class NotificationBannersRetrofitSource(
    private val aggregatorNotificationBannerService: NotificationBannersApi
): NotificationSource {


    override suspend fun fetchNotificationBanners(activeProductCodes: List<String>, asiCode: String): Resource<List<NotificationBanner2>> = runSuspend(DataSource2.Remote()) {
        // asiCode is sent as the accept argument, and the request's second field is always false.
        // The response is mapped with toNotificationList.
        aggregatorNotificationBannerService.postNotificationBanner(accept = asiCode , notificationBannerRequest = NotificationBannersRequest(activeProductCodes, false)).toNotificationList()
    }

    override suspend fun updateNotificationStatus(notificationId: String, vin: String, asiCode: String): Resource<Boolean> = runSuspend(DataSource2.Remote()) {
        // The value returned by the snooze call is not read. The Resource carries true whenever
        // this call completes.
        aggregatorNotificationBannerService.snoozeNotificationBanner(accept = asiCode, id = notificationId, vin = vin)
        true
    }
}
