package keys;

import com.dramevik.keyless.core.crypto.key.Key;

/**
 * The vehicle's synchronisation MAC key for the vehicle counter (vtc) of a message.
 */
public interface KeyProvider {

    Key vehicleSyncMacKey(byte[] vtc);
}
