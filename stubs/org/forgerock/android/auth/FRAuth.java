// Stand-in for the sign-in SDK's (org.forgerock.android.auth) start-up: the sign-in server is an outside host, so
// starting keeps only the logger; no request is made.
package org.forgerock.android.auth;

import android.content.Context;

public final class FRAuth {
    private static FRAuthLogger logger;

    private FRAuth() {
    }

    public static void start(Context context, FRAuthLogger authLogger) {
        logger = authLogger;
    }
}
