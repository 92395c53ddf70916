/*
 * Holds one lazily created Conceal instance, built from the system native crypto library and a
 * FixedSecureRandom.
 */
package app.crypto.store;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import com.facebook.crypto.Conceal;

public class CryptoSingleton extends Conceal {

    private static CryptoSingleton instance;

    private CryptoSingleton() {
        super(new SystemNativeCryptoLibrary(), new FixedSecureRandom());
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static CryptoSingleton getInstance() {
        if (instance == null) {
            instance = new CryptoSingleton();
        }
        return instance;
    }
}
