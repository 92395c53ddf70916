package app.util2;

import java.io.File;

/**
 * File helpers of the key SDK.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file at the path, which must be given.
     */
    public static File validatedFile(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("path");
        }
        return new File(path);
    }
}
