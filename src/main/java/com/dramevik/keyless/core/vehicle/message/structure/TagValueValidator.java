/*
 * Length checks for raw value bytes: BCD dates must be 5 bytes, extended BCD 6 and device
 * challenges 14; null or any other length throws IllegalArgumentException, and contents are not
 * inspected.
 */
package com.dramevik.keyless.core.vehicle.message.structure;

public interface TagValueValidator {

    static void checkBcd(byte[] value) {
        if (value == null || value.length != 5) {
            throw new IllegalArgumentException("Invalid bcd");
        }
    }

    static void checkExtendedBcd(byte[] value) {
        if (value == null || value.length != 6) {
            throw new IllegalArgumentException("Invalid bcd");
        }
    }

    static void checkDeviceChallenge14(byte[] challenge) {
        if (challenge == null || challenge.length != 14) {
            throw new IllegalArgumentException("Invalid device challenge");
        }
    }
}
