package glide.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

// Converts a resource of one type into a resource of another type.
public interface ResourceTranscoder<Z,R> {
    // Returns the transcoded resource, or null if it could not be transcoded.
    @Nullable Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
