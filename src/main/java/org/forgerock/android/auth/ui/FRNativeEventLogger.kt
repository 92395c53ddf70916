package org.forgerock.android.auth.ui

/**
 * Receives SDK request and response logs when passed to init.
 */
interface FRNativeEventLogger {

    /**
     * Java callers must pass all four arguments, since no overloads are generated.
     */
    fun onEventReceived(name: String, content: String? = null, isError: Boolean = false, isScreenEvent: Boolean = false)
}
