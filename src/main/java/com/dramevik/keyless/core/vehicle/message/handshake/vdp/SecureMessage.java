/*
 * Contract for a versioned, MAC-verifiable APDU with the fixed instruction 0xc0. Framing is taken
 * from Apdu, and MAC checking uses VehicleKeyProvider keys.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.MacVerifiableMessage;

import app.apdu.Apdu;

import keys.VehicleKeyProvider;

public interface SecureMessage extends HasVersion, MacVerifiableMessage, Apdu {
    @Override
    default byte ins() {
        return (byte) 0xc0;
    }

    @Override
    byte version();
    @Override
    byte[] payload();
    /**
     * An explicit override is needed to settle which toByteArray applies among the extended
     * interfaces. It selects Apdu's default framing.
     */
    @Override
    default byte[] toByteArray() {
        return Apdu.super.toByteArray();
    }

    @Override
    boolean verifyMac(VehicleKeyProvider vehicleKeys);
}
