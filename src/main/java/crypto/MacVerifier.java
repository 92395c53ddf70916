package crypto;

import java.util.function.Function;

/**
 * Checks the MAC of vehicle message data made with the counter (atc) and expiry given.
 */
public interface MacVerifier {

    boolean verifyMac(byte[] mac, byte[] data, byte[] atc, byte[] exp);

    /**
     * As the four-argument form, where the MAC calculated on the data is a temporary key: macFromTmpKey turns it into
     * the MAC to compare with.
     */
    boolean verifyMac(byte[] mac, byte[] data, byte[] atc, byte[] exp, Function<byte[], byte[]> macFromTmpKey);
}
