// Stand-in for the sign-in SDK's (org.forgerock.android.auth) signed-in user. login and register start the journey of
// their service on the sign-in server (AuthServer); when a journey ends, its session is exchanged for the tokens and
// the user is signed in (getCurrentUser). Refresh asks the server for new tokens with the refresh token; logout ends
// the session on the server and signs the user out.
package org.forgerock.android.auth;

import android.content.Context;

import org.forgerock.android.auth.exception.ApiException;

public final class FRUser {

    /** The state of the last sign-in flow, as the sign-in pages set it. */
    public enum FLOWSTATUS { VALID, INVALID }

    public static FLOWSTATUS FlowStatus = FLOWSTATUS.VALID;

    private static FRUser currentUser;

    private AccessToken accessToken;

    private IdToken idToken;

    private FRUser(AccessToken accessToken) {
        setTokens(accessToken);
    }

    public static void login(Context context, NodeListener<FRUser> listener) {
        AuthServer.authenticate("Login", null, listener);
    }

    public static void register(Context context, NodeListener<FRUser> listener) {
        AuthServer.authenticate("Registration", null, listener);
    }

    static synchronized FRUser signIn(AccessToken accessToken) {
        currentUser = new FRUser(accessToken);
        return currentUser;
    }

    public static FRUser getCurrentUser() {
        return currentUser;
    }

    private void setTokens(AccessToken accessToken) {
        this.accessToken = accessToken;
        this.idToken = new IdToken(accessToken.getIdToken());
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

    /** New tokens for the refresh token; a session the server ended answers invalid_grant (an ApiException). */
    public AccessToken refreshAccessToken() throws Exception {
        setTokens(AuthServer.token("refresh_token", "refresh_token", accessToken.getRefreshToken()));
        return accessToken;
    }

    public void refreshAccessToken(FRListener<AccessToken> listener) {
        AuthServer.EXECUTOR.execute(() -> {
            try {
                listener.onSuccess(refreshAccessToken());
            } catch (Exception e) {
                listener.onException(e);
            }
        });
    }

    public void logout() {
        if (currentUser == this) {
            currentUser = null;
        }
        AuthServer.EXECUTOR.execute(() -> {
            try {
                AuthServer.revoke(accessToken.getRefreshToken());
            } catch (Exception ignored) {
                // The session ends on the server on its own when it cannot be reached.
            }
        });
    }
}
