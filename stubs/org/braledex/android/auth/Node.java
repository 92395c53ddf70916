// Stand-in for the sign-in SDK's (org.braledex.android.auth) journey node: one step of a sign-in journey with its
// callbacks. The sign-in server is an outside host that is not reachable here, so submitting a node (next) reports
// that failure to the listener; no next step and no signed-in user ever comes back.
package org.braledex.android.auth;

import android.content.Context;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.braledex.android.auth.callback.Callback;

public class Node implements Serializable {
    private final String authId;
    private final String authServiceId;
    private List<Callback> callbacks = new ArrayList<>();

    public Node(String authId, String authServiceId) {
        this.authId = authId;
        this.authServiceId = authServiceId;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAuthServiceId() {
        return authServiceId;
    }

    public List<Callback> getCallbacks() {
        return callbacks;
    }

    public void setCallbacksList(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public void next(Context context, NodeListener<?> listener) {
        listener.onException(new IOException("No sign-in server is reachable: the journey cannot go on."));
    }
}
