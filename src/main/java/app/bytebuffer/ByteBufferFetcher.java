/*
 * Wraps a ByteBuffer as a Glide DataRewinder so the same buffer can be read again from its start,
 * and the nested factory, matched to ByteBuffer data, builds one rewinder per buffer.
 */
package app.bytebuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Only the position is reset while the limit is kept, so the next reader sees bytes from
        // index 0 up to the existing limit in the same buffer object.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to release.
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(final ByteBuffer buffer) {
            return new ByteBufferFetcher(buffer);
        }
    }
}
