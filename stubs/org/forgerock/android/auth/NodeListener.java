// Stand-in for the sign-in SDK's (org.forgerock.android.auth) journey listener: the next node, or the end result.
package org.forgerock.android.auth;

public interface NodeListener<T> extends FRListener<T> {
    void onCallbackReceived(Node node);
}
