package com.dramevik.keyless.core.data.serialization;

/**
 * The shapes of the message (de)serializers.
 */
public final class Serialization {

    private Serialization() {
    }

    /**
     * Reads a message of one type from bytes.
     */
    public interface ByteArrayDeserializer<T> {

        /**
         * @return the message, or null when the bytes are not a message of this type
         */
        T fromByteArrayIfSupported(byte[] array);
    }
}
