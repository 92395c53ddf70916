// Stand-in for the sign-in SDK's (org.forgerock.android.auth) metadata callback: the node's stage name and the
// data the journey passes along with it (user name, password-retry flag).
package org.forgerock.android.auth.callback;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataCallback extends AbstractCallback {
    private String stage;
    private String username;
    private boolean passwordretry;

    @Override
    public void read(String name, Object value) throws JSONException {
        if ("data".equals(name)) {
            JSONObject data = (JSONObject) value;
            stage = data.optString("stage", null);
            username = data.optString("username", null);
            passwordretry = data.optBoolean("passwordretry");
        }
    }

    public String getStage() {
        return stage;
    }

    public String getUsername() {
        return username;
    }

    public boolean isPasswordretry() {
        return passwordretry;
    }
}
