package oneapp.usecases.notification

import app.notification4.UnreadNotificationCount
import oneapp.domain.internal.bases.source.Resource

data class ObserveUnreadNotificationsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val unreadNotificationsCount: Int = 0
) : UnreadNotificationCount {

    override val unreadCount: Int
        get() = unreadNotificationsCount
}
