package com.dramevik.deviceagent.hardware;

/**
 * Exception class thrown when allocating Retry Token
 */
public class RetryTokenException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause is kept.
     */
    public RetryTokenException(Throwable thrw) {
        super("Could not generate RetryToken.", thrw);
    }
}
