// Stand-in for the sign-in SDK's (org.forgerock.android.auth) error of a sign-in server answer: status code, error
// name and message.
package org.forgerock.android.auth.exception;

public class ApiException extends Exception {
    private final int statusCode;
    private final String error;

    public ApiException(int statusCode, String error, String message) {
        super(message);
        this.statusCode = statusCode;
        this.error = error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getError() {
        return error;
    }
}
