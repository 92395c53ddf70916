package app.crypto;

/**
 * The device's key store for the card data, as the storage and integrity classes hold it
 * (DeviceKeyVault is the one implementation).
 */
public interface CryptoContext {
}
