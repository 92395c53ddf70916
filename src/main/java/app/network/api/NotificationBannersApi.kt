/*
 * Declares suspend calls to post notification-banner requests and to snooze one banner for a
 * vehicle. Both send the ASI-CODE header, taken from a parameter named accept.
 */
package app.network.api

import oneapp.framework.network.models.banners.NotificationBannerResponse
import oneapp.framework.network.models.banners.NotificationBannersRequest
import oneapp.framework.network.models.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationBannersApi {
    @POST("/notification-banner")
    suspend fun postNotificationBanner(
        @Header("ASI-CODE") accept: String,
        @Body notificationBannerRequest: NotificationBannersRequest,
    ): NotificationBannerResponse

    /**
     * The notification id and the vin both fill path segments, so each must be non-null. Retrofit
     * rejects a null path value.
     */
    @PUT("/notification-banner/{notificationId}/vin/{vin}/snoozed")
    suspend fun snoozeNotificationBanner(
        @Header("ASI-CODE") accept: String,
        @Path("notificationId") id: String,
        @Path("vin") vin: String,
    ): BaseResponse
}
