/*
 * Settings contract extending the analytics logger with a flag, an enabled state and a region.
 */
package analytics3

import app.analytics2.AnalyticsLogger

interface RegionalSettings : AnalyticsLogger {

    fun setFlag(value: Boolean)

    fun setEnabled(value: Boolean)

    fun setRegion(language: String, countryCode: String, countryName: String)

    fun isEnabled(): Boolean
}
