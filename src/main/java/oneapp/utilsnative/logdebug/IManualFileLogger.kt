/*
 * Declares a debug logger contract, tagged by class, that is also an AnalyticsEvents.
 */
package oneapp.utilsnative.logdebug

import analytics.AnalyticsEvents

interface IManualFileLogger : AnalyticsEvents {
    fun <T> logD(clazz: Class<T>, msg: String)

    /**
     * A two-argument call resolves to the overload above, because Kotlin prefers candidates that
     * need no default arguments.
     */
    fun <T> logD(clazz: Class<T>, message: String, internalEnabled: Boolean = true)

    enum class LogType {
        DEBUG,
        ERROR
    }
}
