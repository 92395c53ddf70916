// Stand-in for the sign-in SDK's (org.forgerock.android.auth) result listener.
package org.forgerock.android.auth;

public interface FRListener<T> {
    void onSuccess(T result);

    void onException(Exception e);
}
