package analytics

/**
 * A file log for one class's messages. An error-level message goes through the same log.
 */
interface AnalyticsEvents {
    fun <T> log(clazz: Class<T>, msg: String)

    fun <T> logE(clazz: Class<T>, message: String) = log(clazz, message)
}
