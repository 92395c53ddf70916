/*
 * Builds a ByteString from a string and keeps two parts, offsets 0–8 and 8–10, dropping anything
 * after. toString appends clones of the two and returns their hex.
 */
package app.codec;

import bytes.ByteSequence;
import bytes.ByteString;

public final class PairBuffer {

    public ByteString primary;
    public ByteString secondary;

    public PairBuffer(final String data) {
        ByteString payload = new ByteString(data);
        primary = (ByteString) payload.slice(0x00, 0x08);
        secondary = (ByteString) payload.slice(0x08, 0x0A);
    }

    @Override
    public final String toString() {
        ByteSequence duplicate = primary.clone();
        ByteSequence clone = secondary.clone();
        return ((ByteString) duplicate).append(clone).toHexString();
    }
}
