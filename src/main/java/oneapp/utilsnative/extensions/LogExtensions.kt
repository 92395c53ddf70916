package oneapp.utilsnative.extensions

import app.logging2.DelegatingLogger
import oneapp.utilsnative.NativeConstants

/**
 * The receiver class is unused, and the answer comes only from the shared logger.
 */
fun <T : Any> Class<T>.isLoggingEnabled(): Boolean = DelegatingLogger.instance.isLoggable()

/**
 * When internalEnabled is false nothing reaches the logger, though tests still print to the
 * console.
 */
fun <T : Any> Class<T>.logInfo(message: String, internalEnabled: Boolean = true) {
    DelegatingLogger.instance.let {
        if (it.isLoggable() && internalEnabled) {
            it.d(simpleName, message)
        } else if (NativeConstants.instance.isRunningInTest()) {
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
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.d(simpleName, it.formatError("Error occurred", throwable))
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - Error occurred $throwable")
        }
    }
}

fun <T : Any> Class<T>.logMessage(message: String) {
    logWithTag(simpleName, message)
}

/**
 * Writes at error level. The throwable's direct cause is logged as a second entry, but deeper
 * causes are not. With neither a message nor a throwable nothing is written.
 */
fun <T : Any> Class<T>.logWithTag(tag: String = simpleName, message: String? = null, throwable: Throwable? = null) {
    DelegatingLogger.instance.let { logger ->
        when {
            logger.isLoggable() -> {
                if (throwable != null) {
                    // Without a message, a fixed text stands in so the error still has a label.
                    logger.e(tag, logger.formatError(message ?: "Error occurred", throwable))
                    throwable.cause?.let { cause ->
                        logger.e(tag, logger.formatError(message ?: "Error occurred", cause))
                    }
                } else if (message != null) {
                    logger.e(tag, message)
                }
            }
            NativeConstants.instance.isRunningInTest() -> {
                // The cause line prints even when the cause is null.
                throwable?.let {
                    println("$tag - ${message.orEmpty()} Error occurred $it")
                    println("$tag - ${message.orEmpty()} Error occurred ${it.cause}")
                } ?: message?.let {
                    println("$tag - $message")
                }
            }
        }
    }
}

fun <T : Any> Class<T>.logThrowable(throwable: Throwable) {
    // The message stays null, so the entry reads "Error occurred" plus the formatted throwable.
    logWithTag(simpleName, throwable = throwable)
}

/**
 * Logs a warning, if logging is enabled
 */
fun <T : Any> Class<T>.logWarning(message: String) {
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.i(simpleName, message)
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/**
 * Logs a stack trace, if logging is enabled
 */
fun <T : Any> Class<T>.logStackTrace(throwable: Throwable) {
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.logException(simpleName, throwable)
        } else if (NativeConstants.instance.isRunningInTest()) {
            // Test runs get the full stack trace on standard error instead of one line.
            throwable.printStackTrace()
        }
    }
}

/**
 * Very verbose logging
 */
fun <T : Any> Class<T>.logDebug(message: String) {
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.d(simpleName, message)
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/*
 * Trace level logging
 */
fun <T : Any> Class<T>.logTrace(message: String) {
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.w(simpleName, message)
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/**
 * Same gating as logInfo, but written at the logger's w level.
 */
fun <T : Any> Class<T>.logTraceIf(message: String, internalEnabled: Boolean) {
    DelegatingLogger.instance.let {
        if (it.isLoggable() && internalEnabled) {
            it.w(simpleName, message)
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - $message")
        }
    }
}

/**
 * Fatal logging
 */
fun <T : Any> Class<T>.logFatal(throwable: Throwable) {
    DelegatingLogger.instance.let {
        if (it.isLoggable()) {
            it.w(simpleName, it.formatError("Error occurred", throwable))
        } else if (NativeConstants.instance.isRunningInTest()) {
            println("$simpleName - Error occurred $throwable")
        }
    }
}
