// Stand-in for the sign-in SDK's (org.braledex.android.auth) signed-in user. The sign-in server is an outside
// host, so no user is ever signed in here: getCurrentUser() answers null, and starting a sign-in or register
// journey reports to the listener that no sign-in server is reachable.
package org.braledex.android.auth;

import android.content.Context;

import java.io.IOException;

public final class FRUser {

    /** The state of the last sign-in flow, as the sign-in pages set it. */
    public enum FLOWSTATUS { VALID, INVALID }

    public static FLOWSTATUS FlowStatus = FLOWSTATUS.VALID;

    private static FRUser currentUser;

    private AccessToken accessToken;

    private IdToken idToken;

    private FRUser() {
    }

    public static void login(Context context, NodeListener<FRUser> listener) {
        listener.onException(new IOException("No sign-in server is reachable: the sign-in journey cannot start."));
    }

    public static void register(Context context, NodeListener<FRUser> listener) {
        listener.onException(new IOException("No sign-in server is reachable: the register journey cannot start."));
    }

    public static FRUser getCurrentUser() {
        return currentUser;
    }

    public IdToken getIdToken() {
        return idToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void getAccessToken(FRListener<AccessToken> listener) {
        listener.onSuccess(accessToken);
    }

    public AccessToken refreshAccessToken() {
        return accessToken;
    }

    public void refreshAccessToken(FRListener<AccessToken> listener) {
        listener.onSuccess(accessToken);
    }

    public void logout() {
        if (currentUser == this) {
            currentUser = null;
        }
    }
}
