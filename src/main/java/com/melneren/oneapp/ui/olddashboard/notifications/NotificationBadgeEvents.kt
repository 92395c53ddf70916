package com.melneren.oneapp.ui.olddashboard.notifications

/**
 * Events that refresh the notification badge.
 */
interface NotificationBadgeEvents {
    /**
     * Carries the unread count the badge should display.
     */
    sealed class BadgeEvent {
        data class RefreshNotificationBadge(val unreadNotificationCount: Int) : BadgeEvent()
    }
}
