/*
 * Stores a tag with raw value bytes; the constructor runs Tlv.check, so values longer than 255
 * bytes are rejected at creation.
 */
package com.dramevik.keyless.core.data.tlv;

import app.bytes.ByteUtils;

import java.util.Arrays;

public class PrimitiveTlv extends AbstractTlv {
    private final byte[] value;

    public PrimitiveTlv(Tag tag, byte... value) {
        super(tag);
        this.value = value;
        check();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PrimitiveTlv that = (PrimitiveTlv) o;

        // Tags are compared through Tag.equals(Tag), which by default compares their bytes, and
        // values are compared by content.
        return tag.equals(that.tag) && Arrays.equals(value, that.value);

    }

    @Override
    public int getLength() {
        return getValue().length;
    }

    @Override
    public byte[] getValue() {
        // A copy is returned so callers cannot alter the stored value.
        return value.clone();
    }

    @Override
    public int hashCode() {
        // Hashes the tag's bytes rather than the Tag object, consistent with the byte-wise
        // equality above.
        int result = tag != null ? Arrays.hashCode(tag.toByteArray()) : 0;
        result = 31 * result + (value != null ? Arrays.hashCode(value) : 0);
        return result;
    }

    @Override
    protected String printTLVStructure(String prefix) {
        return "\n" + prefix + ByteUtils.b2h(getTag().toByteArray())
                + " : " +
                ByteUtils.b2h(ByteUtils.getTlvLength(getLength())) + " : " + ByteUtils.b2h(value);
    }
}
