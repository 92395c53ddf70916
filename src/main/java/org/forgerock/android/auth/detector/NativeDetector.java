package org.forgerock.android.auth.detector;

import android.content.Context;

import oneapp.utilsnative.extensions.LogExtensionsKt;

/**
 * Root detection that looks for general root files
 */
public class NativeDetector extends FileDetector {

    /**
     * Stays false when the native library fails to load, so isRooted returns 0 instead of calling
     * the native method and failing.
     */
    private static boolean libraryLoaded = false;

    static {
        try {
            System.loadLibrary("tool-file");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            LogExtensionsKt.logFatal(NativeDetector.class, e);
            // Device does not match supported ABIs, where the library is found.
        }
    }

    /**
     * Native check over the combined path strings. Any result above 0 counts as rooted; 0 or less
     * counts as not rooted.
     */
    public native int exists(Object[] paths);

    @Override
    protected String[] getFilenames() {
        return new String[] {"su"};
    }

    @Override
    public double isRooted(Context context) {
        if (!libraryLoaded) {
            return 0;
        }
        //Combine filenames and paths
        String[] files = new String[PATHS.length * getFilenames().length];
        for (int i = 0; i < files.length; i++) {
            for (String strings : getFilenames()) { files[i] = PATHS[i] + strings; }
        }
        try {
            int exists = exists(files);
            return exists > 0 ? 1 : 0;
        } catch (UnsatisfiedLinkError e) {
            return 0; // Device does not match supported ABIs, where the library is found.
        }
    }

}
