// Stand-in for the sign-in SDK's (org.forgerock.android.auth) name callback: a text field of a journey node.
package org.forgerock.android.auth.callback;

public class NameCallback extends AbstractCallback {

    public String getPrompt() {
        return prompt;
    }

    public String getName() {
        return value == null ? null : value.toString();
    }

    public void setName(String name) {
        setValue(name);
    }
}
