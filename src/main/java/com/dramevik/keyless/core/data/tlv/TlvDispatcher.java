/*
 * Parses bytes into TLV elements and hands each to the callback registered for its tag, or else to
 * the unknown-tag callback, which does nothing by default.
 */
package com.dramevik.keyless.core.data.tlv;

import functions.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvDispatcher {

    private final Map<Tag, Callback<Tlv>> consumers = new HashMap<>();
    private final TagResolver resolver;
    private Callback<Tlv> unknownTagConsumer = ignore -> {
    };

    private TlvDispatcher(TagResolver resolver) {
        this.resolver = resolver;
    }

    public static TlvDispatcher of(TagResolver resolver) {
        return new TlvDispatcher(resolver);
    }

    public void parse(byte... tlv) {
        List<Tlv> elements = TlvParser.parseTLV(resolver, tlv);

        for (Tlv element : elements) {
            // Lookup uses the Tag objects' hashCode and equals(Object), so a match depends on how
            // the resolved tags implement those.
            consumers.getOrDefault(element.getTag(), unknownTagConsumer).accept(element);
        }
    }

    public TlvDispatcher unknownTagConsumer(Callback<Tlv> unknownTagConsumer) {
        this.unknownTagConsumer = unknownTagConsumer;
        return this;
    }

    public TlvDispatcher when(Tag tag, Callback<Tlv> consumer) {
        // Registering the same tag again replaces the earlier callback.
        consumers.put(tag, consumer);
        return this;
    }
}
