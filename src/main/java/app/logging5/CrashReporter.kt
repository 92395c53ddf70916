/*
 * Declares crash reporting: setting a user identifier, typed custom keys, logging exceptions, and
 * initialization.
 */
package app.logging5

import oneapp.domain.internal.crashlytics.CrashlyticsKeys

interface CrashReporter {
    fun setUserIdentifier(guid: String)
    fun logException(message: String? = null, error: Throwable)
    fun setCustomKey(key: CrashlyticsKeys, value: Any)
    fun initialize()
}
