/*
 * Fixed-message throwable that KeylessService emits as an error when no token is stored.
 */
package com.dramevik.deviceagent.api;

public class MissingAuthTokenException extends Throwable {

    public MissingAuthTokenException() {
        super("Auth token not found");
    }
}
