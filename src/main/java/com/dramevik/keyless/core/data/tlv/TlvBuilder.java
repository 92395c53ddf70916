/*
 * Builds flat TLV byte sequences, with GroupBuilder nesting elements under a constructed tag until
 * endGroup returns to the parent builder.
 */
package com.dramevik.keyless.core.data.tlv;

public class TlvBuilder extends AbstractTlvBuilder<TlvBuilder> {

    public GroupBuilder<TlvBuilder> addGroup(Tag tag) {
        return new GroupBuilder<>(this, tag);
    }

    /**
     * Each top-level element is encoded in insertion order and concatenated.
     */
    public byte[] asByteArray() {
        ByteAccumulator accumulator = new ByteAccumulator();
        for (Tlv t : elements) {
            accumulator.add(t.toByteArray());
        }
        return accumulator.build();
    }

    public static class GroupBuilder<T extends AbstractTlvBuilder> extends AbstractTlvBuilder<GroupBuilder<T>> {
        private T parent;
        private Tag groupTag;

        public GroupBuilder(T parent, Tag groupTag) {
            this.parent = parent;
            this.groupTag = groupTag;
        }

        public GroupBuilder<GroupBuilder> addGroup(Tag tag) {
            return new GroupBuilder<>(this, tag);
        }

        public T endGroup() {
            // The group keeps this builder's element list itself, so elements added after endGroup
            // would still change it.
            parent.add(new ConstructedTlv(groupTag, elements));
            return parent;
        }
    }

}
