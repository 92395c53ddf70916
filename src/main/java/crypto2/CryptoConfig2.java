/*
 * Holds an optional security Provider and SecureRandom, both null when built with the no-argument
 * constructor; only the provider has accessors.
 */
package crypto2;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoConfig2 {
  private Provider provider;
  private SecureRandom random;

  public CryptoConfig2() {
    this(null, null);
  }
  public CryptoConfig2(Provider provider, SecureRandom random) {
    this.provider = provider;
    this.random = random;
  }
  public Provider getProvider() {
    return provider;
  }

  public void setProvider(Provider provider) {
    this.provider = provider;
  }
}
