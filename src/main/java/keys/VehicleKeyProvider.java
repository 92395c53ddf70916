package keys;

import com.dramevik.keyless.core.crypto.key.Key;

/**
 * The MAC keys of one vehicle subject for the get-time messages.
 */
public interface VehicleKeyProvider {

    byte[] subjectId();

    Key vehicleMacKey(byte[] atc);

    Key vehicleSyncMacKey(byte[] vtc);
}
