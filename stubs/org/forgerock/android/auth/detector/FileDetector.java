// Stand-in for the sign-in SDK's (org.forgerock.android.auth) file-based root detector: rooted when one of the
// named files stands in one of the usual system folders.
package org.forgerock.android.auth.detector;

import android.content.Context;

import java.io.File;

public abstract class FileDetector implements RootDetector {
    protected static final String[] PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"
    };

    protected abstract String[] getFilenames();

    @Override
    public double isRooted(Context context) {
        for (String path : PATHS) {
            for (String filename : getFilenames()) {
                if (new File(path, filename).exists()) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
