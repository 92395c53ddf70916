/*
 * Holds registered transcoders in insertion order and picks one for a requested source and target
 * type. A lookup first checks whether the source already fits the target. It then scans the
 * entries and returns the first match, so an earlier registration shadows a later one that covers
 * the same pair. Every method synchronizes on the registry, so registration and lookup can run on
 * different threads.
 */
package glide.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of {@link ResourceTranscoder}s that can be used to retrieve and register for {@link ResourceTranscoder}s.
 */
public class TranscoderRegistry 
{
  private static final class TranscoderEntry<Z, R> {
    final Class<Z> fromClass;
    final Class<R> toClass;
    final ResourceTranscoder<Z, R> transcoder;

    TranscoderEntry(
            @NonNull Class<Z> fromClass,
            @NonNull Class<R> toClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    public boolean matches(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
      // Matching works on both sides. The entry must accept the requested source or one of its
      // supertypes, and it must produce the requested target or one of its subtypes. For example,
      // a Bitmap-to-BitmapDrawable entry serves a request from Bitmap to Drawable.
      return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
  }

  private final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
          @NonNull Class<Z> fromClass, @NonNull Class<R> toClass) {
    if (toClass.isAssignableFrom(fromClass)) {
      return (ResourceTranscoder<Z, R>) BootstrappingGuard.get();
    }
    for (TranscoderEntry<?, ?> entry : entries) {
      if (entry.matches(fromClass, toClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + fromClass + " to " + toClass);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
          @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }
    for (TranscoderEntry<?, ?> entry : entries) {
      if (entry.matches(resourceClass, transcodeClass)
          && !transcodeClasses.contains(entry.toClass)) {
        transcodeClasses.add((Class<R>) entry.toClass);
      }
    }
    return transcodeClasses;
  }

  public synchronized <Z, R> void register(
          @NonNull Class<Z> fromClass,
          @NonNull Class<R> toClass,
          @NonNull ResourceTranscoder<Z, R> transcoder) {
    entries.add(new TranscoderEntry<>(fromClass, toClass, transcoder));
  }
}
