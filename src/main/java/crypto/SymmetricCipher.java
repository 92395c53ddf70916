/*
 * A keyed cipher from AesModes that turns byte arrays into encrypted or decrypted byte arrays.
 */
package crypto;

public interface SymmetricCipher {
    byte[] encrypt(byte[] data);
    byte[] decrypt(byte[] data);
}
