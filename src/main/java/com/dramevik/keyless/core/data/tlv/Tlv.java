/*
 * Common contract of TLV elements, with entry points to the builder and to a parser-dispatcher
 * that uses a given tag resolver.
 */
package com.dramevik.keyless.core.data.tlv;

import app.bytes.ByteUtils;

import org.immutables.value.Value;

public interface Tlv {

    static TlvBuilder builder() {
        return new TlvBuilder();
    }

    static TlvDispatcher parser(TagResolver tagResolver) {
        return TlvDispatcher.of(tagResolver);
    }

    @Value.Check
    default void check() {
        // Values over 255 bytes are rejected; the annotation lets Immutables-generated types run
        // the same check.
        if (getValue().length > 0xFF) {
            throw new IllegalArgumentException("Tlv value too long.");
        }
    }

    default TlvVisitor childVisitor() {
        return TlvVisitor.createEmpty();
    }

    default int getLength() {
        return getValue().length;
    }

    default <T> T getObjectValue() {
        return (T) getTag().parseValue(getValue());
    }

    Tag getTag();

    byte[] getValue();

    default byte[] toByteArray() {
        // Encodes the tag bytes, then the length field for getLength, then the value bytes.
        return new ByteAccumulator(getTag().toByteArray()).add(ByteUtils.getTlvLength(getLength())).add(getValue()).build();
    }

}
