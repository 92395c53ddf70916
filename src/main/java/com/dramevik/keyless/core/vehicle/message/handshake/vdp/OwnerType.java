package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

/**
 * The enum Owner type.
 */
public enum OwnerType {
    /**
     * Possible owner
     */
    OWNER,
    /**
     * Possible LUK
     */
    LUK,
    /**
     * Possible MAAS_OWNER
     */
    MAAS_OWNER
}
