/*
 * Returns count random bytes from the provider in use.
 */
package crypto;

public interface RandomSource {
    byte[] bytes(int count);
}
