// Stand-in for the sign-in SDK's (org.forgerock.android.auth) "authentication failed" answer of the sign-in server.
package org.forgerock.android.auth.exception;

public class AuthenticationException extends ApiException {
    public AuthenticationException(int statusCode, String error, String message) {
        super(statusCode, error, message);
    }
}
