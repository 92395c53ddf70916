package app.profile2

/**
 * Data for initializing SF push notifications.
 */
data class InitSFPushNotificationData(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val locale: String?,
    val countryCode: String?,
)
