// Stand-in for the sign-in SDK's (org.forgerock.android.auth) "journey session timed out" error.
package org.forgerock.android.auth.exception;

public class AuthenticationTimeoutException extends Exception {
    public AuthenticationTimeoutException(String message) {
        super(message);
    }
}
