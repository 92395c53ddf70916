// Stand-in for the sign-in SDK's (org.forgerock.android.auth) confirmation callback: the option the app selects.
package org.forgerock.android.auth.callback;

public class ConfirmationCallback extends AbstractCallback {
    private int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        setValue(selectedIndex);
    }
}
