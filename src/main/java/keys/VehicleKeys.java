package keys;

import com.dramevik.keyless.core.crypto.key.Key;

/**
 * The keys of a vehicle for the counter (atc) of a message: one to encrypt its data, one for its MAC.
 */
public interface VehicleKeys {

    Key vehicleEncKey(byte[] atc);

    Key vehicleMacKey(byte[] atc);
}
