package app.util.check;

import app.bytes.ByteUtils;
import runtime.HexUtils;

/**
 * Hex text for byte arrays (encode, format and toHex write it; decode and toBytes read it) and a
 * null check for arguments.
 */
public final class CodeLabelFormatter {

    private CodeLabelFormatter() {
    }

    public static String encode(byte[] bytes) {
        return ByteUtils.b2h(bytes);
    }

    public static String format(byte[] bytes) {
        return ByteUtils.b2h(bytes);
    }

    public static String toHex(byte[] bytes) {
        return ByteUtils.b2h(bytes);
    }

    public static byte[] decode(String hex) {
        return HexUtils.hexToBytes(hex);
    }

    public static byte[] toBytes(String hex) {
        return HexUtils.hexToBytes(hex);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
