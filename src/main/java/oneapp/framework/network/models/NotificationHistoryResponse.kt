/*
 * Binds ABaseResponse's type argument to a list of NotificationHistoryPayload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class NotificationHistoryResponse : ABaseResponse<List<NotificationHistoryPayload>>()
