// Stand-in for the sign-in SDK's (org.forgerock.android.auth) listener helper: passes a result or an error to a
// listener that may be null.
package org.forgerock.android.auth;

public final class Listener {
    private Listener() {
    }

    public static <T> void onSuccess(FRListener<T> listener, T value) {
        if (listener != null) {
            listener.onSuccess(value);
        }
    }

    public static void onException(FRListener<?> listener, Exception e) {
        if (listener != null) {
            listener.onException(e);
        }
    }
}
