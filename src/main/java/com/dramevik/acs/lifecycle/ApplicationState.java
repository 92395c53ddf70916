package com.dramevik.acs.lifecycle;

public enum ApplicationState {
    /**
     * Codes are explicit, not ordinal(): 1 is unused and RNS_REGISTERED (5) is declared after VOID
     * (10).
     */
    INSTALLED(0),
    REGISTERED(2),
    SUSPENDED(3),
    COMPROMISED(4),
    VOID(10),
    RNS_REGISTERED(5);

    /**
     * The state value.
     */
    public final int value;

    /**
     * The value.
     * @param value value
     */
    ApplicationState(final int value) {
        this.value = value;
    }

    /**
     * The value.
     * @return value
     */
    public byte getValue() {
        return (byte) value;
    }
}
