/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package io.raltato.internal;

public class KeyNotFoundException extends Exception {
    public KeyNotFoundException(String message) {
        super(message);
    }
}
