/*
 * Converts an animated GIF drawable into bytes by copying the encoded data buffer that the
 * drawable holds. The result is the GIF data itself, not a re-encoded frame, and the options
 * argument is not used.
 */
package glide.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/** A {@link ResourceTranscoder} that transcodes Gif {@link com.bumptech.glide.load.resource.gif.GifDrawable}s to byte arrays. */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(
          @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
