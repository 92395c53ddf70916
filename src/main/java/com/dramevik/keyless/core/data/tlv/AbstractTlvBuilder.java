/*
 * Collects TLV elements in insertion order for the fluent builders; each method returns the
 * builder cast to T, so subclasses declare themselves as T.
 */
package com.dramevik.keyless.core.data.tlv;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

abstract class AbstractTlvBuilder<T> {

    protected List<Tlv> elements = new LinkedList<>();

    public T add(Tlv tlv) {
        elements.add(tlv);
        return (T) this;
    }

    /**
     * Null values are skipped, so optional fields can be passed directly.
     */
    public T add(Tag tag, Object value) {
        if (value != null) {
            elements.add(tag.build(value));
        }
        return (T) this;
    }

    public T addMany(Tag tag, Collection<?> values) {
        for (Object value : values) {
            add(tag, value);
        }
        return (T) this;
    }
}
