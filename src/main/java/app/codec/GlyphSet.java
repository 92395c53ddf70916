/*
 * Splits a tag-length-value byte blob into named buffers. The constructor passes its input to
 * parseTable, which assigns each field from the map TlvParser.parseToMap returns, keyed by
 * one-byte tags. releaseBuffers wipes most of them afterwards.
 */
package app.codec;

import app.tlv.TlvParser;
import bytes.ByteSequence;
import app.errors.CryptoException;

import java.util.HashMap;

public final class GlyphSet {

    public String label;
    public ByteSequence body;
    public ByteSequence bitmapLeft;
    public ByteSequence bitmapTop;
    public ByteSequence bitmapRight;
    public ByteSequence outline;
    public ByteSequence metrics;
    public ByteSequence footer;

    public GlyphSet(ByteSequence data) throws CryptoException {
        parseTable(data);
    }

    /**
     * Wipes outline, bitmapLeft, metrics, footer and body, skipping nulls. bitmapTop, bitmapRight
     * and label are left as they are.
     */
    public final void releaseBuffers() {
        if (outline != null) {
            outline.wipe();
        }
        if (bitmapLeft != null) {
            bitmapLeft.wipe();
        }
        if (metrics != null) {
            metrics.wipe();
        }
        if (footer != null) {
            footer.wipe();
        }
        if (body != null) {
            body.wipe();
        }
    }

    public final void parseTable(ByteSequence data) throws CryptoException {
        HashMap<Byte, ByteSequence> decoded = (HashMap<Byte, ByteSequence>) TlvParser.parseToMap(data);
        metrics = decoded.get((byte) 0x40);

        // Without tag 0x46, the label is the hex of tag 0x40 followed by tag 0x43. It is built on
        // a clone of metrics, and this path needs tag 0x40 to be present.
        if (!decoded.containsKey((byte) 0x46)) {
            label = metrics.clone().append(decoded.get((byte) 0x43)).toHexString();
        } else {
            label = decoded.get((byte) 0x46).toHexString();
        }
        outline = decoded.get((byte) 0x43);
        if (decoded.containsKey((byte) 0x4A)) {
            footer = decoded.get((byte) 0x4A);
            bitmapLeft = decoded.get((byte) 0x45);
        } else {
            // Without tag 0x4A, the last 0x100 bytes of tag 0x45 become footer. A 300-byte value
            // gives offset 44, then slice(0, 44) and slice(44, 300).
            int size = decoded.get((byte) 0x45).size();
            int offset = size - 0x100;
            bitmapLeft = decoded.get((byte) 0x45).slice(0, offset);
            footer = decoded.get((byte) 0x45).slice(offset, size);
        }
        body = decoded.get((byte) 0x47);
        // If tags 0x4B and 0x45 are both absent, bitmapTop keeps its value from an earlier call.
        // bitmapRight does the same when 0x4C is absent, while every other field is reassigned on
        // each call.
        if (decoded.get((byte) 0x4B) != null) {
            bitmapTop = decoded.get((byte) 0x4B);
        } else if (decoded.get((byte) 0x45) != null) {
            bitmapTop = decoded.get((byte) 0x45).clone().slice(10, 15);
        }
        if (decoded.get((byte) 0x4C) != null) {
            bitmapRight = decoded.get((byte) 0x4C);
        }
    }
}
