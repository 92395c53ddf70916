package glide.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

// A {@link ResourceTranscoder} that can transcode from {@link android.graphics.Bitmap} to byte[].
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> 
{
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * The default is JPEG at quality 100; JPEG keeps no alpha, so transparent pixels do not
     * survive.
     */
    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Constructor for which the transcoder will use the given format and quality.
     *
     * @param format the compression format to use
     * @param quality a number between 0 and 100 (inclusive).
     */
    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The bitmap is recycled right after compression, so the caller must not use toTranscode
        // after this call.
        toTranscode.get().compress(format, quality, os);
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
