package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;

import keys.VehicleKeys;

/**
 * A vehicle message whose MAC is checked using keys from VehicleKeys.
 */
public interface VerifiableMessage extends VehicleMessage, HasVersion {
    boolean verifyMac(VehicleKeys vehicleKeys);
    @Override
    byte[] toByteArray();
    @Override
    byte version();
}
