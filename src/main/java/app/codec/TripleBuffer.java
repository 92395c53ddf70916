/*
 * Holds three byte sequences in final fields, stored exactly as passed to the constructor.
 */
package app.codec;

import bytes.ByteSequence;

public final class TripleBuffer {
    public final ByteSequence first;
    public final ByteSequence second;
    public final ByteSequence third;

    public TripleBuffer(ByteSequence a, ByteSequence b, ByteSequence c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }
}
