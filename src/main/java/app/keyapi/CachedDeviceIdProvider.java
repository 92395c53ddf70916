/*
 * Serves a device id from key-value storage under "device_id", falling back to the wrapped
 * provider on a miss and caching what it returns.
 */
package app.keyapi;

import java.util.Optional;

import app.auth.DeviceIdProvider;

import storage.KeyValueStorage;

public final class CachedDeviceIdProvider implements DeviceIdProvider {

    private static final String KEY_DEVICE_ID = "device_id";

    public final KeyValueStorage storage;
    public final DeviceIdProvider deviceIdSource;

    public CachedDeviceIdProvider(KeyValueStorage storage, DeviceIdProvider deviceIdSource) {
        this.storage = storage;
        this.deviceIdSource = deviceIdSource;
    }

    @Override
    public String getDeviceId() {
        // orElseGet calls the wrapped source only when storage returns null, so the source is
        // consulted once while the value stays stored.
        return Optional.ofNullable(storage.get(KEY_DEVICE_ID, null)).orElseGet(this::fetchAndStoreDeviceId);
    }

    public String fetchAndStoreDeviceId() {
        String deviceId = deviceIdSource.getDeviceId();

        storage.put(KEY_DEVICE_ID, deviceId);

        return deviceId;
    }
}
