package usersettings

/**
 * The settings kept per user: whether the legal disclaimer and the migrated-customer subscriptions
 * notice are still to be shown. Both notices are shown until a false value has been saved.
 */
data class UserSettings(
    val id: String,
    val shouldShowLegalDisclaimer: Boolean = true,
    val shouldShowMigratedCustomerSubscriptions: Boolean = true
)
