/*
 * Supplies keychain key material: the cipher key is loaded from, or created into, a private
 * SharedPreferences file as Base64 and then cached, while each IV is fresh random bytes of the
 * config's length.
 */
package app.crypto.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;

import keychain.KeyProvider;

public class SharedPrefsKeyProvider implements KeyProvider {

    /**
     * Set after the first getKeyBytes call, so later calls return the cached cipherKey without
     * reading preferences.
     */
    protected boolean keyLoaded;
    protected byte[] cipherKey;
    private final SharedPreferences prefs;
    private final FixedSecureRandom random;
    private final CryptoConfig config;

    public SharedPrefsKeyProvider(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(prefsName(config), Context.MODE_PRIVATE);
        this.random = new FixedSecureRandom();
        this.config = config;
    }

    private byte[] generateAndStoreKey(String prefsKey, int length) throws KeyChainException {
        byte[] data = new byte[length];
        random.nextBytes(data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefsKey, encodeKey(data));
        // commit writes synchronously, so the key is persisted before it is returned and used.
        editor.commit();
        return data;
    }

    private byte[] loadOrCreateKey(String prefsKey, int length) throws KeyChainException {
        String base64key = prefs.getString(prefsKey, null);

        // A missing entry means first use, so a key of the requested length is generated and
        // stored.
        if (base64key == null) {
            return generateAndStoreKey(prefsKey, length);
        }

        return decodeKey(base64key);
    }

    private static String prefsName(CryptoConfig config) {
        // KEY_128 keeps the plain "crypto" file name; any other config gets "crypto." followed by
        // its string form.
        return config == CryptoConfig.KEY_128 ? "crypto" : "crypto." + config;
    }



    @Override
    public byte[] getKeyBytes() throws KeyChainException {
        synchronized (this) {
            if (!keyLoaded) {
                cipherKey = loadOrCreateKey("cipher_key", config.keyLength);
            }

            keyLoaded = true;
            return cipherKey;
        }
    }

    @Override
    public synchronized byte[] getIvBytes() throws KeyChainException {

        // Unlike the key, IVs are never stored; each call returns new random bytes of
        // config.ivLength.
        byte[] data = new byte[config.ivLength];
        random.nextBytes(data);
        return data;

    }






    byte[] decodeKey(String encodedKey) {
        if (encodedKey == null) {
            return null;
        }
        return Base64.decode(encodedKey, Base64.DEFAULT);
    }

    String encodeKey(byte[] key) {
        if (key == null) {
            return null;
        }
        return Base64.encodeToString(key, Base64.DEFAULT);
    }
}
