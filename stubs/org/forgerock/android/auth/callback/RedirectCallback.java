// Stand-in for the sign-in SDK's (org.forgerock.android.auth) redirect callback: the URL of an outside identity
// provider the journey sends the user to.
package org.forgerock.android.auth.callback;

public class RedirectCallback extends AbstractCallback {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
