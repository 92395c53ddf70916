/*
 * Declares calls for notification preferences, VA preference sync and notification history.
 * Preferences are read and written on the same v2 path with GET and PUT. The VA preference is read
 * and posted on one path, with the same payload type going out and coming back. History is fetched
 * by ids and marked read through a JSON POST.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload
import oneapp.framework.network.models.ApiResponse
import oneapp.framework.network.models.MarkNotificationAsReadRequest
import oneapp.framework.network.models.NotificationHistoryResponse
import oneapp.framework.network.models.NotificationPreferencesPayload
import oneapp.framework.network.models.NotificationPreferencesResponse
import oneapp.framework.network.models.base.BaseCommandResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface NotificationPreferencesApi {
    /**
     * Writes to the same path that getNotificationPreferences reads, returning the resulting
     * preferences in the same response type.
     */
    @PUT("/v2/notification-preferences")
    @Headers("Content-Type: application/json")
    suspend fun updateNotificationPreferences(@Body body: NotificationPreferencesPayload): NotificationPreferencesResponse

    /**
     * Returns a Retrofit Response, so a failed status comes back for the caller to inspect instead
     * of throwing. The ApiResponse body echoes the VA preference payload type.
     */
    @POST("/oa21mm/v1/svc/sync/vapreference")
    suspend fun syncVaPreference(@Body vaPref: VaNotificationPrefsPayload): Response<ApiResponse<VaNotificationPrefsPayload>>

    /**
     * The oldGuidLowercase header is fixed on every call. All privorio ids travel in one header
     * string.
     */
    @GET("/v2/notification/history")
    @Headers("oldGuidLowercase: true")
    suspend fun getNotificationHistory(@Header("privorioIds") ids: String): NotificationHistoryResponse

    /**
     * The request body names the history entries to mark. The result is a BaseCommandResponse, not
     * the preferences model.
     */
    @POST("/v1/notification/history/markread")
    @Headers("Content-Type: application/json")
    suspend fun markNotificationRead(@Body request: MarkNotificationAsReadRequest): BaseCommandResponse

    @GET("/v2/notification-preferences")
    suspend fun getNotificationPreferences(): NotificationPreferencesResponse

    /**
     * This is the GET twin of syncVaPreference on the same path, and it is wrapped in Response, so
     * status checks are left to the caller.
     */
    @GET("/oa21mm/v1/svc/sync/vapreference")
    suspend fun getVaPreference(): Response<ApiResponse<VaNotificationPrefsPayload>>
}
