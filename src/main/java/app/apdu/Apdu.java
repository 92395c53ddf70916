/*
 * Models a short command APDU as the header bytes CLA, INS, P1 and P2, a payload of at most 255
 * bytes and an optional Le byte. The static parse methods delegate to ApduCommand, and toByteArray
 * writes the fields back out in that same order.
 */
package app.apdu;

import app.bytes.ByteUtils;

import org.immutables.value.Value;

public interface Apdu {
    default byte cla() {
        return (byte) 0x80;
    }

    byte ins();

    @Value.Default
    default byte p1() {
        return 0x00;
    }

    @Value.Default
    default byte p2() {
        return 0x00;
    }

    byte[] payload();

    default Byte le() {
        return null;
    }

    static Apdu parse(byte[] payload, boolean le) {
        return ApduCommand.fromByteArray(payload, le, false);
    }

    static Apdu parse(byte[] payload) {
        return ApduCommand.fromByteArray(payload, false, false);
    }

    static Apdu parseIgnoringLength(byte[] payload) {
        return ApduCommand.fromByteArray(payload, false, true);
    }

    @Value.Check
    default void check() {
        // The limit is 0xff because toByteArray writes the payload length as a single byte.
        if (this.payload().length > 0xff) {
            throw new IllegalArgumentException("Apdu payload too long.");
        }
    }

    default byte[] toByteArray() {
        Byte le = this.le();
        // When there is no Le byte, an empty array is passed to bconcat in place of it. For
        // example, INS 0x10 with payload {0xAA} gives 80 10 00 00 01 AA.
        Object leMaybe = le == null ? ByteUtils.barr() : le;
        return ByteUtils.bconcat(this.cla(), this.ins(), this.p1(), this.p2(), (byte)this.payload().length, this.payload(), leMaybe);
    }
}
