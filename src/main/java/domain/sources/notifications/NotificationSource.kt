/*
 * Declares suspend calls that fetch notification banners for given product codes and an asiCode,
 * and that update one notification's status, with each result wrapped in Resource.
 */
package domain.sources.notifications

import app.banner3.NotificationBanner2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface NotificationSource : Source {

    suspend fun fetchNotificationBanners(
        activeProductCodes: List<String>,
        asiCode: String
    ): Resource<List<NotificationBanner2>>

    suspend fun updateNotificationStatus(
        notificationId: String,
        vin: String,
        asiCode: String
    ): Resource<Boolean>
}
