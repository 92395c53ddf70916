/*
 * Logging helpers keyed on a Class, using its simpleName as the tag unless logWithTag is given
 * another. Each helper first asks DelegatingLogger.isLoggable(). If logging is on, it writes
 * through the logger. Otherwise, when NativeConstants.isRunningInTest() is true, it prints to
 * standard output, and in every other case it does nothing. The logger level used is fixed per
 * helper: logInfo, logError and logDebug use debug, logWarning uses info, logTrace, logTraceIf and
 * logFatal use warn, and logWithTag and the helpers built on it use error.
 */
package oneapp.utilsnative.extensions

import app.logging2.DelegatingLogger
import oneapp.utilsnative.NativeConstants

/**
 * The receiver class plays no part; the result is the logger's global flag.
 */
fun <T : Any> Class<T>.isLoggingEnabled(): Boolean = DelegatingLogger.isLoggable()

fun <T : Any> Class<T>.logInfo(message: String, internalEnabled: Boolean = true) {
    DelegatingLogger.let {
        // With internalEnabled false, nothing reaches the logger, but a test run still prints the
        // message.
        if (it.isLoggable() && internalEnabled) {
            it.debug(simpleName, message)
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }

}

/**
 * Logs an error, if logging is enabled.
 * Otherwise the error is written to the console when
 * [oneapp.utilsnative.NativeConstants.isRunningInTest] returns true.
 */
fun <T : Any> Class<T>.logError(throwable: Throwable) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            // formatError turns the throwable into text, which is logged at debug level under the
            // fixed prefix.
            it.debug(simpleName, it.formatError("Error occurred", throwable))
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - Error occurred $throwable")
        }
    }
}

fun <T : Any> Class<T>.logMessage(message: String) {
    // The message is written at error level through logWithTag.
    logWithTag(simpleName, message)
}

/**
 * With a throwable, both it and its direct cause are logged, and deeper causes are not. The
 * message, or "Error occurred" when null, serves as prefix. A message alone is logged as is, and
 * nothing is written when both are null.
 */
fun <T : Any> Class<T>.logWithTag(tag: String = simpleName, message: String? = null, throwable: Throwable? = null) {
    DelegatingLogger.let { logger ->
        when {
            logger.isLoggable() -> {
                if (throwable != null) {
                    logger.error(tag, logger.formatError(message ?: "Error occurred", throwable))
                    throwable.cause?.let { cause ->
                        logger.error(tag, logger.formatError(message ?: "Error occurred", cause))
                    }
                } else if (message != null) {
                    logger.error(tag, message)
                }
            }
            NativeConstants.isRunningInTest() -> {
                throwable?.let {
                    println("$tag - ${message.orEmpty()} Error occurred $it")
                    // The cause line is always printed and shows null when the throwable has no
                    // cause.
                    println("$tag - ${message.orEmpty()} Error occurred ${it.cause}")
                } ?: message?.let {
                    println("$tag - $message")
                }
            }
        }
    }
}

fun <T : Any> Class<T>.logThrowable(throwable: Throwable) {
    // With no message, the throwable and its cause are logged at error level under the "Error
    // occurred" prefix.
    logWithTag(simpleName, throwable = throwable)
}

/**
 * Logs this throwable under its own class name and returns it, so the caller can pass it on.
 */
fun <E : Throwable> E.logThrowable(): E = apply { javaClass.logThrowable(this) }

/**
 * Logs a warning, if logging is enabled
 */
fun <T : Any> Class<T>.logWarning(message: String) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            it.info(simpleName, message)
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/**
 * Logs a stack trace, if logging is enabled
 */
fun <T : Any> Class<T>.logStackTrace(throwable: Throwable) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            // The throwable goes to logException unchanged, leaving its formatting to the logger.
            it.logException(simpleName, throwable)
        } else if (NativeConstants.isRunningInTest()) {
            throwable.printStackTrace()
        }
    }
}

/**
 * Very verbose logging
 */
fun <T : Any> Class<T>.logDebug(message: String) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            it.debug(simpleName, message)
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/*
 * Trace level logging
 */
fun <T : Any> Class<T>.logTrace(message: String) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            it.warn(simpleName, message)
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

fun <T : Any> Class<T>.logTraceIf(message: String, internalEnabled: Boolean) {
    DelegatingLogger.let {
        if (it.isLoggable() && internalEnabled) {
            // Same gating as logInfo, but at warn level.
            it.warn(simpleName, message)
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/**
 * Fatal logging
 */
fun <T : Any> Class<T>.logFatal(throwable: Throwable) {
    DelegatingLogger.let {
        if (it.isLoggable()) {
            // Formatted like logError but written at warn level.
            it.warn(simpleName, it.formatError("Error occurred", throwable))
        } else if (NativeConstants.isRunningInTest()) {
            println("$simpleName - Error occurred $throwable")
        }
    }
}
