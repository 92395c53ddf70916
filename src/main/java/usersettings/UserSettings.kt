package usersettings

/**
 * The settings kept per user: whether the legal disclaimer and the migrated-customer subscriptions
 * notice are still to be shown.
 */
data class UserSettings(
    val id: String,
    val shouldShowLegalDisclaimer: Boolean,
    val shouldShowMigratedCustomerSubscriptions: Boolean
)
