package com.dramevik.keyless.core.crypto.error;

/**
 * Thrown when a crypto operation cannot be done (for example when no crypto provider can be loaded).
 */
public class CryptoFailedException extends RuntimeException {

    public CryptoFailedException(String message) {
        super(message);
    }
}
