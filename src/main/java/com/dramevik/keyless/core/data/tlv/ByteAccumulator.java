/*
 * Concatenates byte arrays lazily: chunks are queued with their total kept in size, and build
 * copies them after the initial buffer and keeps the result as the new buffer.
 */
package com.dramevik.keyless.core.data.tlv;

import app.bytes.ByteUtils;

import java.util.LinkedList;
import java.util.List;

public class ByteAccumulator {
    private List<byte[]> chunks;
    private byte[] buffer;
    private int size;

    public ByteAccumulator(byte... buff) {
        if (ByteUtils.isEmpty(buff)) {
            return;
        }
        buffer = buff;
        size = buffer.length;
    }

    public ByteAccumulator() {
    }

    private void dispose() {
        chunks = null;
    }

    private void lazyInit() {
        if (chunks == null) {
            chunks = new LinkedList<>();
        }
    }

    public ByteAccumulator add(byte... toAdd) {
        if (ByteUtils.isEmpty(toAdd)) {
            return this;
        }
        lazyInit();
        chunks.add(toAdd);
        size += toAdd.length;

        return this;
    }

    /**
     * Big-endian: 0x1234 adds 0x12 then 0x34.
     */
    public ByteAccumulator addShort(short val) {
        return add((byte) (val >> 8), (byte) (val & 0xFF));
    }

    /**
     * An empty array is written as a single zero byte, a zero length with no value.
     */
    public ByteAccumulator addWithLength(byte... toAdd) {
        if (ByteUtils.isEmpty(toAdd)) {
            return this.add((byte) 0);
        }
        return this.add(ByteUtils.getTlvLength(toAdd.length)).add(toAdd);
    }

    public byte[] build() {
        if (chunks == null) {
            // Nothing has been queued since construction or the last build, so the stored buffer
            // is returned as is, or an empty array if there is none.
            return buffer == null ? new byte[0] : buffer;
        }

        byte[] output = new byte[size];

        int index = 0;
        if (buffer != null) {
            System.arraycopy(buffer, 0, output, 0, buffer.length);
            index += buffer.length;
        }
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, output, index, chunk.length);
            index += chunk.length;
        }
        // Keeping the output as buffer lets later adds append after it, while size still holds the
        // full total.
        dispose();
        buffer = output;
        return buffer.clone();
    }

    public void clear() {
        size = 0;
        chunks = null;
        buffer = null;
    }

    public int getSize() {
        return size;
    }
}
