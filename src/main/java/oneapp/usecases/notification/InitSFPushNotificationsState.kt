package oneapp.usecases.notification

import app.notification4.NotificationFeed
import oneapp.domain.internal.bases.source.Resource

/**
 * Result of starting push notifications: only loading and the errors met on the way.
 */
data class InitSFPushNotificationsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : NotificationFeed
