/*
 * State returned by Hasher.hash, read out as bytes through its two methods.
 */
package crypto;

public interface HashState {
    byte[] end();
    byte[] bleft(int blockSize);
}
