package crypto;

/**
 * Encrypts the data of a vehicle message and calculates its MAC, for the counter (atc) given.
 */
public interface CryptoEngine {

    EncryptedResult encrypt(byte[] headerData, byte[] atc, byte[] serviceDataPrefix, byte[] data);
}
