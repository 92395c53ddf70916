/*
 * Static helpers that fill a fresh SecureRandom buffer and wrap it as a ByteString, and hash a
 * byte array with SHA-256. A missing SHA-256 algorithm becomes a SecurityException carrying a
 * joined error code.
 */
package app.crypto;

import app.drarolio.ErrorCodes;
import bytes.ByteSequence;
import bytes.ByteString;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class CryptoHelpers {

    /**
     * A zero length yields an empty sequence, and a negative length makes the array allocation
     * throw.
     */
    public static ByteSequence generateRandomBytes(int length) {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return new ByteString(bytes);
    }

    public static byte[] sha256(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CertificateMacError.SHA));
        }
    }
}
