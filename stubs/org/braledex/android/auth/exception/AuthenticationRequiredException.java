// Stand-in for the sign-in SDK's (org.braledex.android.auth) "sign in again" error.
package org.braledex.android.auth.exception;

public class AuthenticationRequiredException extends Exception {
    public AuthenticationRequiredException(String message) {
        super(message);
    }
}
