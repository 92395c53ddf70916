/*
 * Turns a drawable into bytes by choosing an encoder from its runtime type. Bitmap drawables go to
 * the bitmap encoder, GIF drawables go to the GIF encoder, and any other drawable yields null. The
 * pool lets the bare bitmap be wrapped as a pooled resource.
 */
package glide.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

// A {@link ResourceTranscoder} that converts {@link android.graphics.drawable.Drawable}s into byte arrays of their underlying data.
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

  public DrawableBytesTranscoder(
          @NonNull BitmapPool bitmapPool,
          @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
          @NonNull ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(
          @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap encoder expects a Resource<Bitmap>, so the drawable's bitmap is wrapped in a
      // new pool-backed BitmapResource.
      return bitmapEncoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      return gifEncoder.transcode(castToGif(toTranscode), options);
    } else {
      // We can only handle Bitmap and Gif Drawable subclasses.
      return null;
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static Resource<GifDrawable> castToGif(
      @NonNull Resource<Drawable> toCast) {
    // Java does not allow a direct cast from Resource<Drawable> to Resource<GifDrawable>, so the
    // cast goes through Resource<?>. It only holds because the caller has already checked that the
    // drawable is a GifDrawable.
    return (Resource<GifDrawable>) (Resource<?>) toCast;
  }
}
