// Stand-in for the sign-in SDK's (org.braledex.android.auth) "journey session timed out" error.
package org.braledex.android.auth.exception;

public class AuthenticationTimeoutException extends Exception {
    public AuthenticationTimeoutException(String message) {
        super(message);
    }
}
