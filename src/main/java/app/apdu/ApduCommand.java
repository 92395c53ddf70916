/*
 * Parses a raw byte array into an APDU command. The first five bytes form the header, and the
 * fifth byte gives the payload length, which locates the payload after the header. Strict parsing
 * checks the total array length first, and lenient parsing skips that check.
 */
package app.apdu;

import app.bytes.ByteUtils;

public class ApduCommand implements Apdu {
    public byte cls() {
        return cls;
    }

    @Override
    public byte cla() {
        return cls;
    }

    @Override
    public byte ins() {
        return ins;
    }

    @Override
    public byte p1() {
        return p1;
    }

    @Override
    public byte p2() {
        return p2;
    }

    @Override
    public byte[] payload() {
        // A copy is returned so that callers cannot change the stored payload.
        return payload.clone();
    }

    private final byte cls;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private final byte[] payload;

    private ApduCommand(byte cls, byte ins, byte p1, byte p2, byte[] payload) {
        this.cls = cls;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.payload = payload;
    }

    private static int apduLength(int offset, byte[] apdu) {
        // The total length is the five header bytes plus the unsigned length byte at offset. For
        // example, a length byte of 0x03 gives 8.
        return 5 + (0xff & apdu[offset]);
    }

    public static ApduCommand fromByteArray(byte[] apdu, boolean le, boolean lenient) {
        // Validate proper APDU length.
        if (!lenient) {
            validateLength(apdu, le);
        }

        // Separate header and payload.
        byte[] header = ByteUtils.subarray(apdu, 0, 5);
        byte[] payload = ByteUtils.subarray(apdu, 5, apduLength(4, header));

        return new ApduCommand(header[0], header[1], header[2], header[3], payload);
    }

    private static void validateLength(byte[] apdu, boolean le) {
        // An expected trailing Le byte adds one to the allowed array length, so a 3-byte payload
        // needs exactly 8 bytes, or 9 bytes with le.
        if (apduLength(4, apdu) != apdu.length - (le ? 1 : 0)) {
            throw new IllegalArgumentException("Invalid length");
        }
    }
}
