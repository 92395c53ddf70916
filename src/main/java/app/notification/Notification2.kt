package app.notification

/**
 * The name the notification use cases and mappers import for [Notification].
 */
typealias Notification2 = Notification
