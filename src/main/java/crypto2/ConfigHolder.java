/*
 * Declares a single accessor for objects exposing a CryptoConfig2 or one of its subtypes.
 */
package crypto2;

public interface ConfigHolder<T extends CryptoConfig2> {
  T getConfig();
}
