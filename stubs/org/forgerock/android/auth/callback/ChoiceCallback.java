// Stand-in for the sign-in SDK's (org.forgerock.android.auth) choice callback: the node's choices and the index
// the app selects.
package org.forgerock.android.auth.callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChoiceCallback extends AbstractCallback {
    private final List<String> choices = new ArrayList<>();
    private int selectedIndex;

    @Override
    public void read(String name, Object value) throws JSONException {
        super.read(name, value);
        if ("choices".equals(name)) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                choices.add(array.getString(i));
            }
        }
    }

    public List<String> getChoices() {
        return choices;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        setValue(selectedIndex);
    }
}
