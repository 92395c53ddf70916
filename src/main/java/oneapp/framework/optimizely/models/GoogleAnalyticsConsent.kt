/*
 * Holds one constant whose key must be kept exactly as written, double underscores included.
 */
package oneapp.framework.optimizely.models

enum class GoogleAnalyticsConsent(val key: String) {
    ENABLE_GOOGLE_ANALYTICS_CONSENT("google_analytics_consent__sora_")
}
