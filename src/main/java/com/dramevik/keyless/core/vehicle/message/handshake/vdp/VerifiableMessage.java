package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;

import keys.VehicleKeyProvider;

/**
 * A vehicle message whose MAC is checked using keys from VehicleKeyProvider.
 */
public interface VerifiableMessage extends VehicleMessage, HasVersion {
    boolean verifyMac(VehicleKeyProvider vehicleKeys);
    @Override
    byte[] toByteArray();
    @Override
    byte version();
}
