package com.dramevik.keyless.core.crypto.key;

/**
 * A key for the crypto providers; a plaintext key holds its key bytes.
 */
public final class Key {

    private final byte[] value;

    private Key(byte[] value) {
        this.value = value.clone();
    }

    public static Key plaintextKey(byte[] value) {
        return new Key(value);
    }
}
