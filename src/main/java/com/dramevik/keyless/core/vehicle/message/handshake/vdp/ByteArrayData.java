/*
 * Anything that serializes itself to bytes, used as plaintext before encryption.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

public interface ByteArrayData {
    byte[] toByteArray();
}
