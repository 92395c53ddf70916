package io.raltato.internal;

/**
 * Checked exception holding only a message; callers must catch or declare it.
 */
public class KeyPairNotFoundException extends Exception {
    public KeyPairNotFoundException(String message) {
        super(message);
    }
}
