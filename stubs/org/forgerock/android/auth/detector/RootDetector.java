// Stand-in for the sign-in SDK's (org.forgerock.android.auth) root detector: a score from 0 (not rooted) to 1 (rooted).
package org.forgerock.android.auth.detector;

import android.content.Context;

public interface RootDetector {
    double isRooted(Context context);
}
