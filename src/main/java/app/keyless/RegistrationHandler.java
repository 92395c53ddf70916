package app.keyless;

/**
 * Registers this device with the keyless backend (KeylessRegistrar is the implementation).
 */
public interface RegistrationHandler {

    void register(String certDigest, String appId);
}
