package app.notification

/**
 * The unread notification count kept for the badge; 0 once everything is marked read.
 */
data class MarkAllAsReadRequest(val unreadCount: Int)
