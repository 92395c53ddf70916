package keys;

import com.dramevik.keyless.core.crypto.key.Key;

/**
 * The keys of one vehicle subject: for the counter (atc) of a message the key that encrypts its data and the key of
 * its MAC, and for the vehicle counter (vtc) the synchronisation MAC key.
 */
public interface VehicleKeyProvider {

    byte[] subjectId();

    Key vehicleEncKey(byte[] atc);

    Key vehicleMacKey(byte[] atc);

    Key vehicleSyncMacKey(byte[] vtc);
}
