// Stand-in for the sign-in SDK's (org.braledex.android.auth) root detector: a score from 0 (not rooted) to 1 (rooted).
package org.braledex.android.auth.detector;

import android.content.Context;

public interface RootDetector {
    double isRooted(Context context);
}
