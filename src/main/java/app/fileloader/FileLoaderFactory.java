/*
 * Implements f from File to File: a wraps the given file in a FileFetcher whatever the width,
 * height and options are, and b returns true for every file.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import q0.e;
import q0.f;

public class FileLoaderFactory implements f<File, File> {

    @Override
    public Resource<File> a(
            @NonNull File file,
            int width,
            int height,
            @NonNull e options) {
        return new FileFetcher(file);
    }

    @Override
    public boolean b(@NonNull File file, @NonNull e options) {
        return true;
    }
}
