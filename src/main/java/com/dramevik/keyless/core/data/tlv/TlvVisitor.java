/*
 * Runs per-tag consumers over a fixed list of TLV elements in list order, skipping elements whose
 * tag has no consumer; the empty visitor does nothing on visit.
 */
package com.dramevik.keyless.core.data.tlv;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TlvVisitor {
    private Map<Tag, Consumer<Tlv>> consumers = new HashMap<>();
    private List<Tlv> tags;

    private TlvVisitor(List<Tlv> tags) {
        this.tags = tags;
    }

    public static TlvVisitor createEmpty() {
        return new TlvVisitor(Collections.emptyList());
    }

    public static TlvVisitor of(List<Tlv> values) {
        return new TlvVisitor(values);
    }

    public void visit() {
        tags.forEach((t) -> {
            Consumer<Tlv> consumer = consumers.get(t.getTag());
            if (consumer != null) {
                consumer.accept(t);
            }
        });
    }

    public TlvVisitor when(Tag tag, Consumer<Tlv> consumer) {
        // A later call for the same tag replaces the earlier consumer.
        consumers.put(tag, consumer);
        return this;
    }
}
