// Stand-in for the sign-in SDK's (org.braledex.android.auth) journey listener: the next node, or the end result.
package org.braledex.android.auth;

public interface NodeListener<T> extends FRListener<T> {
    void onCallbackReceived(Node node);
}
