package oneapp.utilsnative.extensions

/*
 * The log calls of LogExtensions for callers that pass the class first, as in
 * logInfo(javaClass, message). Each one runs the extension of the same name on that class.
 */

fun <T : Any> logInfo(clazz: Class<T>, message: String, internalEnabled: Boolean = true) =
    clazz.logInfo(message, internalEnabled)

fun <T : Any> logError(clazz: Class<T>, throwable: Throwable) = clazz.logError(throwable)

fun <T : Any> logMessage(clazz: Class<T>, message: String) = clazz.logMessage(message)

fun <T : Any> logThrowable(clazz: Class<T>, throwable: Throwable) = clazz.logThrowable(throwable)

fun <T : Any> logWarning(clazz: Class<T>, message: String) = clazz.logWarning(message)

fun <T : Any> logStackTrace(clazz: Class<T>, throwable: Throwable) = clazz.logStackTrace(throwable)

fun <T : Any> logDebug(clazz: Class<T>, message: String) = clazz.logDebug(message)

fun <T : Any> logTrace(clazz: Class<T>, message: String) = clazz.logTrace(message)

fun <T : Any> logFatal(clazz: Class<T>, throwable: Throwable) = clazz.logFatal(throwable)

fun <T : Any> logError(clazz: Class<T>, message: String) = clazz.logWithTag(message = message)
