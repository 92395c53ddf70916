package crypto;

import java.util.Date;

/**
 * Calculates the MAC of vehicle message data with a key the caller does not see; the result carries the counter
 * (atc) and expiry the MAC was made with.
 */
public interface MacCalculator {

    MacResult calculateMac(byte[] data, Date exp);
}
