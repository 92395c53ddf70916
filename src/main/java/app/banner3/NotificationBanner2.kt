package app.banner3

/**
 * The name the banner sources and use cases import for [NotificationBanner].
 */
typealias NotificationBanner2 = NotificationBanner
