/*
 * Response model whose generic payload is a list of NotificationPreferencesPayload entries.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class NotificationPreferencesResponse: ABaseCommandResponse<List<NotificationPreferencesPayload>>()
