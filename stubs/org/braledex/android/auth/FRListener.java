// Stand-in for the sign-in SDK's (org.braledex.android.auth) result listener.
package org.braledex.android.auth;

public interface FRListener<T> {
    void onSuccess(T result);

    void onException(Exception e);
}
