// Stand-in for the sign-in SDK's (org.braledex.android.auth) text output callback: a message the node shows.
package org.braledex.android.auth.callback;

public class TextOutputCallback extends AbstractCallback {
    private String message;

    public String getMessage() {
        return message;
    }
}
