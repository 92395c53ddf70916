/*
 * Single-method listener that is handed an AuthenticationException.
 */
package org.forgerock.android.auth.ui

import org.forgerock.android.auth.exception.AuthenticationException

interface AuthenticationExceptionListener {
    fun onAuthenticationException(exception: AuthenticationException)
}
