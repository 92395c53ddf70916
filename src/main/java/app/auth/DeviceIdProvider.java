/*
 * Supplies the device identifier that KeyManager puts into request paths and headers.
 */
package app.auth;

public interface DeviceIdProvider {
    String getDeviceId();
}
