package app.errorlog

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.logdebug.IManualFileLogger

/**
 * Each error gets its own block between separator lines, naming the class of its type. An empty
 * list logs nothing, and the error text ignores internalEnabled.
 */
fun List<Resource.Error<*>>.logErrors(
    javaClass: Class<*>,
    internalEnabled: Boolean = true,
) {
    forEach {
        javaClass.logInfo(message = "----------------", internalEnabled = internalEnabled)
        javaClass.logInfo(
            message = "Error from ${it.type::class.java.simpleName}",
            internalEnabled = internalEnabled,
        )
        javaClass.logMessage(it.toString())
        javaClass.logInfo(message = "----------------", internalEnabled = internalEnabled)
    }
}

fun List<Resource.Error<*>>.logErrorsToFile(
    javaClass: Class<*>,
    fileLogger: IManualFileLogger,
    internalEnabled: Boolean,
) {
    forEach {
        fileLogger.logD(javaClass, message = "----------------", internalEnabled)
        fileLogger.logD(javaClass, message = "Error from ${it.type::class.java.simpleName}", internalEnabled)
        // Here the full error text is logged at error level without internalEnabled, while the
        // framing lines stay at debug level.
        fileLogger.logE(
            javaClass,
            message = it.toString(),
        )
        fileLogger.logD(javaClass, message = "----------------", internalEnabled)
    }
}

/**
 * Same as [logErrors] on the list, tagged with the error class when the caller gives no class.
 */
fun List<Resource.Error<*>>.logErrors() {
    logErrors(Resource.Error::class.java)
}

/**
 * Same as the [logErrors] extension, with the list passed first.
 */
@JvmName("logErrorList")
fun logErrors(
    errors: List<Resource.Error<*>>,
    clzz: Class<*>,
    internalEnabled: Boolean = true,
) {
    errors.logErrors(clzz, internalEnabled)
}

/**
 * Same as the [logErrorsToFile] extension, with the list passed first.
 */
@JvmName("logErrorListToFile")
fun logErrorsToFile(
    errors: List<Resource.Error<*>>,
    javaClass: Class<*>,
    fileLogger: IManualFileLogger,
    internalEnabled: Boolean,
) {
    errors.logErrorsToFile(javaClass, fileLogger, internalEnabled)
}
