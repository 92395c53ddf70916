package app.util2;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;

import app.bytes.ByteUtils;
import runtime.HexUtils;

/**
 * Byte helpers of the key SDK: hex text, big-endian numbers, Base64 and wiping.
 */
public final class Base64Util {

    private Base64Util() {
    }

    /**
     * Reads hex text into bytes.
     */
    public static byte[] parse(String hex) {
        return HexUtils.hexToBytes(hex);
    }

    /**
     * Writes bytes as upper-case hex text.
     */
    public static String format(byte[] bytes) {
        return ByteUtils.b2h(bytes);
    }

    /**
     * The two bytes at index as a big-endian short.
     */
    public static short readShort(byte[] bytes, int index) {
        return (short) (((bytes[index] & 0xFF) << 8) | (bytes[index + 1] & 0xFF));
    }

    /**
     * The bytes as a big-endian unsigned number (the value of a one- to four-byte field).
     */
    public static int checksum(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The bytes given as hex text, in Base64.
     */
    public static String encodeBase64(String hex) {
        return Base64.getEncoder().encodeToString(parse(hex));
    }

    /**
     * Overwrites the bytes with zeros.
     */
    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
