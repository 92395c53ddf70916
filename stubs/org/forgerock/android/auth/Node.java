// Stand-in for the sign-in SDK's (org.forgerock.android.auth) journey node: one step of a sign-in journey with its
// callbacks, as the sign-in server sent it. Submitting it (next) posts the callbacks with the values the app entered
// to the server (AuthServer), which answers with the next node, or ends the journey and the user is signed in.
package org.forgerock.android.auth;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.forgerock.android.auth.callback.AbstractCallback;
import org.forgerock.android.auth.callback.Callback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    @SuppressWarnings("unchecked")
    public void next(Context context, NodeListener<?> listener) {
        AuthServer.authenticate(authServiceId, this, (NodeListener<FRUser>) listener);
    }

    JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (Callback callback : callbacks) {
            array.put(new JSONObject(callback.getContent()));
        }
        return new JSONObject().put("authId", authId).put("callbacks", array);
    }

    /** The node of a server answer: each callback of its type (a callback class of the SDK) with its outputs. */
    static Node fromJson(JSONObject answer, String service) throws Exception {
        Node node = new Node(answer.getString("authId"), service);
        JSONArray array = answer.getJSONArray("callbacks");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            AbstractCallback callback = (AbstractCallback) Class.forName(
                    "org.forgerock.android.auth.callback." + item.getString("type")).newInstance();
            JSONArray output = item.optJSONArray("output");
            for (int j = 0; output != null && j < output.length(); j++) {
                callback.read(output.getJSONObject(j).getString("name"), output.getJSONObject(j).get("value"));
            }
            node.callbacks.add(callback);
        }
        return node;
    }
}
