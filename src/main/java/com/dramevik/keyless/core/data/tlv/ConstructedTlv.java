/*
 * Represents a TLV whose value is the concatenated encodings of child TLVs; length, value bytes,
 * tag search and printing all walk the child list, recursing into nested constructed children.
 */
package com.dramevik.keyless.core.data.tlv;

import app.bytes.ByteUtils;

import java.util.Arrays;
import java.util.List;

public class ConstructedTlv extends AbstractTlv {
    private final List<Tlv> value;

    public ConstructedTlv(Tag tag, List<Tlv> value) {
        super(tag);
        this.value = value;
    }

    @Override
    public TlvVisitor childVisitor() {
        return TlvVisitor.of(value);
    }

    public List<Tlv> children() {
        return value;
    }

    @Override
    public int getLength() {
        // Sums each child's tag bytes, length-field bytes and value length, which matches the size
        // of what getValue concatenates from each child's toByteArray.
        int length = 0;
        for (Tlv tlv : value) {
            length += tlv.getTag().toByteArray().length + ByteUtils.getTlvLength(tlv.getLength()).length + tlv.getLength();
        }
        return length;
    }

    /**
     * Depth-first: each element is compared before its own children are searched, so the first
     * match in list order wins; null when nothing matches.
     */
    public Tlv getTlvByTag(byte... tag) {
        for (Tlv v : value) {
            if (Arrays.equals(v.getTag().toByteArray(), tag)) {
                return v;
            }
            if (v instanceof ConstructedTlv) {
                Tlv tlv = ((ConstructedTlv) v).getTlvByTag(tag);
                if (tlv != null) {
                    return tlv;
                }
            }

        }
        return null;
    }

    @Override
    public byte[] getValue() {
        ByteAccumulator accumulator = new ByteAccumulator();

        for (Tlv v : value) {
            accumulator.add(v.toByteArray());
        }

        return accumulator.build();
    }

    @Override
    protected String printTLVStructure(String prefix) {
        // The header line shows the tag and the length field, and the children follow with a
        // deeper prefix.
        StringBuilder output = new StringBuilder("\n" + prefix
                + ByteUtils.b2h(getTag().toByteArray()) + " : "
                + ByteUtils.b2h(ByteUtils.getTlvLength(getLength())) + " : ");

        prefix += "\t";
        for (Tlv v : value) {
            output.append(((AbstractTlv) v).printTLVStructure(prefix + "\t"));
        }
        return output.toString();
    }
}
