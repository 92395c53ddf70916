package org.braledex.android.auth.ui

import org.braledex.android.auth.exception.AuthenticationException

/**
 * Receives authentication exceptions raised during the flow.
 */
interface AuthenticationExceptionListener {
    fun onAuthenticationException(exception: AuthenticationException)
}
