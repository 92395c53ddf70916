package com.dramevik.keyless.core.crypto.key;

/**
 * Turns keys of a crypto provider back into their plaintext bytes.
 */
public interface KeyFactory {

    byte[] resolvePlaintext(Key key);
}
