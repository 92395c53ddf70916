/*
 * Declares one way to get a non-null File, through getFile.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.File;

public interface CacheFileProvider {
    @NonNull
    File getFile();
}
