package app

/**
 * Build settings of the app's screens.
 */
object AppBuildInfo {
    /** Whether this build offers the payment methods screen in the account settings. */
    const val PAYMENT_METHODS_ENABLED: Boolean = true
}
