/*
 * Two independent mutable boolean flags with plain accessors.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

public class VehicleSkinType {
    private boolean forceUpdate;
    private boolean isLexus;

    /**
     * The first argument is the Lexus flag and the second the force-update flag, the reverse of
     * the field order.
     */
    public VehicleSkinType(boolean z, boolean z2) {
        this.isLexus = z;
        this.forceUpdate = z2;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public boolean isLexus() {
        return this.isLexus;
    }

    public void setForceUpdate(boolean z) {
        this.forceUpdate = z;
    }

    public void setLexus(boolean z) {
        this.isLexus = z;
    }
}
