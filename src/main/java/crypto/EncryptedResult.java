package crypto;

/**
 * Encrypted data with the MAC calculated with it.
 */
public interface EncryptedResult {

    byte[] getEncryptedData();

    byte[] getMac();
}
