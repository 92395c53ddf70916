package oneapp.usecases.notification

import app.notification.Notification2
import app.notification4.NotificationMessages
import oneapp.domain.internal.bases.source.Resource

/**
 * Notification history: the complete messages, newest first, and the distinct ids of the unread
 * ones. The defaults give an idle state with no messages.
 */
data class GetNotificationHistoryUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val list: List<Notification2> = emptyList(),
    val unreadNotificationIds: List<String> = emptyList(),
) : NotificationMessages {
    override val messages: List<Notification2> get() = list
    override val messageIds: List<String> get() = unreadNotificationIds
}
