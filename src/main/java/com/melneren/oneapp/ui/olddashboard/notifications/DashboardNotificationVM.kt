/*
 * Subscribes to the unread-notification use case once start is called and forwards each reported
 * unreadCount to notificationsEvent as a RefreshNotificationBadge event. Errors are passed to
 * logOnlyErrorHandler, and no loading callback is given.
 */
package com.melneren.oneapp.ui.olddashboard.notifications

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.notification4.PreferenceFeedUseCase
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class DashboardNotificationVM(

    private val observeUnreadNotificationsUC: PreferenceFeedUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), NotificationBadgeEvents {

    val notificationsEvent =
        SingleLiveEvent<NotificationBadgeEvents.BadgeEvent>()

    fun start() {
        fetchData()
    }

    private fun fetchData() {
        launchSubscribeState(
            function = { observeUnreadNotificationsUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { data ->
                notificationsEvent.value =
                    NotificationBadgeEvents.BadgeEvent.RefreshNotificationBadge(data.unreadCount)
            },
        )
    }
}
