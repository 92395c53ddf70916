/*
 * Wraps tag bytes with no known meaning; it can be serialized, but build always throws, so it
 * cannot be used to add values through a builder.
 */
package com.dramevik.keyless.core.data.tlv;

public class RawTag implements Tag {

    private byte[] tag;

    private RawTag(byte[] tag) {
        this.tag = tag;
    }

    public static RawTag of(byte[] rawTag) {
        return new RawTag(rawTag);
    }

    @Override
    public Tlv build(Object value) {
        throw new UnsupportedOperationException("Cannot build unknown tag from value");
    }

    @Override
    public byte[] toByteArray() {
        return tag.clone();
    }
}
