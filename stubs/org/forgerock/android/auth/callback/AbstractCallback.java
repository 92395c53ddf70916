// Stand-in for the sign-in SDK's (org.forgerock.android.auth) base callback: keeps the prompt and the value the
// app enters, and renders them as the callback's JSON content (output "prompt", input "IDToken1"); reads its outputs
// from the server's node.
package org.forgerock.android.auth.callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractCallback implements Callback {
    protected String prompt;
    protected Object value = "";

    @Override
    public String getType() {
        return getClass().getSimpleName();
    }

    /** Takes one output of the callback as the sign-in server sends it (its name and value). */
    public void read(String name, Object value) throws JSONException {
        if ("prompt".equals(name)) {
            prompt = String.valueOf(value);
        }
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String getContent() {
        try {
            JSONObject output = new JSONObject();
            output.put("name", "prompt");
            output.put("value", prompt == null ? "" : prompt);
            JSONObject input = new JSONObject();
            input.put("name", "IDToken1");
            input.put("value", value == null ? "" : value);
            JSONObject content = new JSONObject();
            content.put("type", getType());
            content.put("output", new JSONArray().put(output));
            content.put("input", new JSONArray().put(input));
            return content.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
