// Stand-in for the sign-in SDK's (org.braledex.android.auth) base callback: keeps the prompt and the value the
// app enters, and renders them as the callback's JSON content (output "prompt", input "IDToken1").
package org.braledex.android.auth.callback;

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
