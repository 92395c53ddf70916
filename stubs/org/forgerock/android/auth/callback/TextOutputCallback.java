// Stand-in for the sign-in SDK's (org.forgerock.android.auth) text output callback: a message the node shows.
package org.forgerock.android.auth.callback;

public class TextOutputCallback extends AbstractCallback {
    private String message;

    public String getMessage() {
        return message;
    }
}
