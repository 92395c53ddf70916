// Stand-in for the sign-in SDK's (org.forgerock.android.auth) password callback: a secret field of a journey node.
package org.forgerock.android.auth.callback;

public class PasswordCallback extends AbstractCallback {

    public String getPrompt() {
        return prompt;
    }

    public char[] getPassword() {
        return value == null ? null : value.toString().toCharArray();
    }

    public void setPassword(char[] password) {
        setValue(password == null ? null : new String(password));
    }
}
