/*
 * Picks and caches one CryptoProvider for the process, loading it by class name through
 * reflection. cryptoProvider uses double-checked locking on a volatile field: the fast path reads
 * it without locking, and loadIfPossible, the only writer, runs only inside the lock. A name from
 * the CRYPTO_PROVIDER environment variable wins over one set with forceProvider. Both win over the
 * built-in list, which is tried in order until one class loads.
 */
package crypto;

import com.dramevik.keyless.core.crypto.error.CryptoFailedException;

import java.util.Arrays;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CryptoProviders {
    private CryptoProviders() {}

    private static final Logger log = LoggerFactory.getLogger(CryptoProviders.class);
    private static String forceProvider;

    private static final String[] providers = new String[] {
        "com.dramevik.keyless.core.crypto.hsm.HsmCryptoProvider",
        "com.dramevik.keyless.core.crypto.aws.kms.AwsKmsCryptoProvider",
        "com.dramevik.keyless.core.crypto.ldz.LdzCryptoProvider"
    };

    private static volatile CryptoProvider cryptoProvider;

    public static CryptoProvider cryptoProvider() {
        CryptoProvider provider = cryptoProvider;
        if (provider != null) return provider;
        synchronized (CryptoProviders.class) {
            if ((provider = cryptoProvider) == null) {
                String providerName = System.getenv("CRYPTO_PROVIDER");
                if (providerName != null) return loadIfPossible(providerName);

                providerName = forceProvider;
                if (providerName != null) return loadIfPossible(providerName);

                return Arrays.stream(providers)
                    .map(CryptoProviders::loadIfPossible)
                    .filter(Objects::nonNull)
                    .findFirst()
                    .orElseThrow(() -> new CryptoFailedException("No providers found"));
            }
        }
        return provider;
    }

    /**
     * This only matters before the first successful load and while CRYPTO_PROVIDER is unset, since
     * a cached provider is returned from then on.
     */
    public static void forceProvider(String provider) {
        forceProvider = provider;
    }

    private static CryptoProvider loadIfPossible(String providerClass) {
        try {
            // The class needs a public no-argument constructor; the instance is cached as a side
            // effect of this assignment.
            return cryptoProvider = (CryptoProvider) Class.forName(providerClass).newInstance();
        }
        catch (ClassNotFoundException ex) { log.info("Provider not found: {}", providerClass); }
        catch (Exception ex) { log.info("Error when loading provider: " + providerClass, ex); }
        return null;
    }
}
