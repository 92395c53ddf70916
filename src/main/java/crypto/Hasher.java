/*
 * Starts a HashState from an IV; usable as a lambda.
 */
package crypto;

@FunctionalInterface
public interface Hasher {
    HashState hash(byte[] iv);
}
