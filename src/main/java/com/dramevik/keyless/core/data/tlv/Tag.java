/*
 * Describes a TLV tag by its bytes; build turns a typed value into a TLV and parseValue turns raw
 * bytes back, by default returning them unchanged.
 */
package com.dramevik.keyless.core.data.tlv;

import java.util.Arrays;

public interface Tag {

    Tlv build(Object value);

    default boolean equals(Tag aTag) {
        return Arrays.equals(toByteArray(), aTag.toByteArray());
    }

    default Object parseValue(byte[] value) {
        return value;
    }

    default byte toByte() {
        if (toByteArray().length > 1) {
            throw new IllegalArgumentException("Tag is longer than 1 byte");
        }
        return toByteArray()[0];
    }

    byte[] toByteArray();
}
