package app.settings

/**
 * Reads and writes the user's analytics consent.
 */
interface AnalyticsConsentStore {
    fun hasAnalyticsConsentBeenShown(): Boolean
    var analyticsConsentStatus: Boolean
}
