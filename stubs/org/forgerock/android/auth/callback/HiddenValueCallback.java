// Stand-in for the sign-in SDK's (org.forgerock.android.auth) hidden value callback: a named value the app fills
// in without showing a field.
package org.forgerock.android.auth.callback;

public class HiddenValueCallback extends AbstractCallback {
    private String key;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value == null ? null : value.toString();
    }

    public void setValue(String value) {
        super.setValue(value);
    }
}
