// Stand-in for the sign-in SDK's (org.forgerock.android.auth) "sign in again" error.
package org.forgerock.android.auth.exception;

public class AuthenticationRequiredException extends Exception {
    public AuthenticationRequiredException(String message) {
        super(message);
    }
}
