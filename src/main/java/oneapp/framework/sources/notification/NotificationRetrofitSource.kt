/*
 * Adapts NotificationPreferencesApi to the PrivorioSource interface. Each override makes a single
 * remote call inside executeRequest and maps the response with a transformation extension.
 * Preference reads and updates both come back as domain preference lists, history comes back as a
 * domain history list, and mark-as-read comes back as a Boolean. The class holds only the api, so
 * calls can be made in any order.
 */
package oneapp.framework.sources.notification

import app.notification.MarkNotificationAsRead
import app.notification.NotificationPreference
import app.domain.PrivorioSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toDomainHistoryList
import oneapp.framework.transformations.toDomainPreferencesList
import oneapp.framework.transformations.toPayloadPreferences
import oneapp.framework.transformations.toRequest
import app.network.api.NotificationPreferencesApi

class NotificationRetrofitSource(
    private val aggregatorNotificationServices: NotificationPreferencesApi
) : PrivorioSource {

    /**
     * Tags this call with the Remote label "get", while the update call uses "update" and the
     * remaining calls pass no label.
     */
    override suspend fun getWallboxes(): Resource<List<NotificationPreference>> =
        executeRequest(DataSource2.Remote("get")) {
            aggregatorNotificationServices.getNotificationPreferences().toDomainPreferencesList()
        }

    /**
     * privorioIds is forwarded as one string, without splitting or checking.
     */
    override suspend fun getWallboxesByIds(privorioIds: String) = executeRequest(DataSource2.Remote()) {
        aggregatorNotificationServices.getNotificationHistory(privorioIds).toDomainHistoryList()
    }

    /**
     * The update sends the preference converted to its payload form and returns the server's
     * resulting preference list, not the input.
     */
    override suspend fun findWallboxes(data: NotificationPreference) =
        executeRequest(DataSource2.Remote("update")) {
            aggregatorNotificationServices.updateNotificationPreferences(data.toPayloadPreferences())
                .toDomainPreferencesList()
        }

    override suspend fun submitData(data: MarkNotificationAsRead) =
        executeRequest(DataSource2.Remote()) {
            // The response is discarded; true is returned whenever this call completes inside
            // executeRequest.
            aggregatorNotificationServices.markNotificationRead(data.toRequest())
            true
        }
}
