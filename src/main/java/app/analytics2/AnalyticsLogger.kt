/*
 * Declares the contract for recording analytics events and screen views as separate calls.
 */
package app.analytics2

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData

interface AnalyticsLogger {
    fun logEvent(analyticsEventData: AnalyticsEventData)

    fun logScreen(analyticsScreenData: AnalyticsScreenData)
}
