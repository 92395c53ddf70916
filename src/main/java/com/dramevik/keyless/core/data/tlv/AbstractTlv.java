/*
 * Holds the tag shared by all TLV elements and makes toString render the element tree, with
 * subclasses supplying value bytes and their own structure text.
 */
package com.dramevik.keyless.core.data.tlv;

/**
 * Provides common functionality for all tlv elements
 */
public abstract class AbstractTlv implements Tlv {

    protected final Tag tag;

    protected AbstractTlv(Tag tag) {
        this.tag = tag;
    }

    @Override
    public Tag getTag() {
        return tag;
    }

    @Override
    public abstract byte[] getValue();

    protected abstract String printTLVStructure(String prefix);

    @Override
    public String toString() {
        return printTLVStructure("");
    }
}
