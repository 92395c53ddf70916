/*
 * Holds two independent flags, an activation state and whether a remote card is enabled; both
 * default to false until set.
 */
package com.melneren.oneapp.domainoneapp.subscription;

public class VehicleActivatedCheck {

    private boolean isActivate;
    private boolean enableRemoteCard;

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public boolean isEnableRemoteCard() {
        return enableRemoteCard;
    }

    public void setEnableRemoteCard(boolean enableRemoteCard) {
        this.enableRemoteCard = enableRemoteCard;
    }
}
