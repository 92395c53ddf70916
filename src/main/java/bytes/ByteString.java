package bytes;

import java.util.Arrays;
import java.util.UUID;

import app.tlv.TlvEncoder;
import app.util2.Base64Util;

/**
 * Wrapper class for byte strings
 *
 * <p>
 * This is a mutable class!
 * </p>
 */
public final class ByteString implements ByteSequence {

    public byte[] data;

    public ByteString(ByteSequence byteSequence) {
        // The argument must be a ByteString, otherwise the cast throws ClassCastException; its
        // bytes are copied.
        this.setBytes(((ByteString) byteSequence).getData());
    }

    public ByteString(byte[] byteString, int offset, int length) {
        final byte[] setBytes = new byte[length];
        System.arraycopy(byteString, offset, setBytes, 0, length);
        data = setBytes;
    }

    public ByteString(byte[] byteString) {
        this.setBytes(byteString);
    }

    public ByteString(String hexString) {
        this.data = Base64Util.parse(hexString);
    }

    public static ByteSequence ofByte(byte input) {
        return new ByteString(new byte[] { input });
    }

    /**
     * Get the content equality of two byte sequences
     *
     * @param byteSequence The bytesequence to compare to.
     * @return True if both byte sequence hold the same values
     */
    @Override
    public final boolean contentEquals(ByteSequence byteSequence) {
        return Arrays.equals(byteSequence.getData(), this.data);
    }

    @Override
    public final int size() {
        return data.length;
    }

    /**
     * Turns this ByteString into a UUID Type
     *
     * @return UUID which holds the byteString.getData
     */
    @Override
    public final UUID toUuid() {
        // Needs at least 16 bytes; bytes 0 to 7 form the most significant long and 8 to 15 the
        // least, big-endian, and any further bytes are ignored.
        long lsb = 0;
        long msb = 0;
        for (int i = 0; i < 8; i++) {
            msb = (msb << 8) | (this.data[i] & 0xff);
        }
        for (int i = 8; i < 16; i++) {
            lsb = (lsb << 8) | (this.data[i] & 0xff);
        }
        return new UUID(msb, lsb);
    }

    @Override
    public final short toShort() {
        return Base64Util.readShort(this.data, 0);
    }

    /**
     * Clones this ByteString object.
     *
     * @return a new ByteString object with a copy of the data
     */
    @Override
    public final ByteSequence clone() {
        // The copy is independent, so wiping or appending to the clone leaves this one untouched.
        byte[] clonedData = new byte[this.data.length];
        System.arraycopy(this.data, 0, clonedData, 0, this.data.length);
        return new ByteString(clonedData);
    }

    /**
     * A null array becomes an empty one; otherwise the bytes are copied, so the caller's array is
     * never shared.
     */
    public final void setBytes(byte[] newData) {
        if (newData == null) {
            this.data = new byte[0];
        } else {
            byte[] setBytes = new byte[newData.length];
            System.arraycopy(newData, 0, setBytes, 0, newData.length);
            data = setBytes;
        }
    }

    /**
     * Get the content of this ByteString
     *
     * @return byte[] which holds the content of this ByteString
     */
    @Override
    public final byte[] getData() {
        // Returns the internal array, not a copy, so writes to it change this ByteString, and
        // later wipe or appendByte calls change what the caller holds.
        return this.data;
    }

    /**
     * Create a ByteSequence like this: Values of this sequence + Value of toAppend
     *
     * @param toAppend the ByteSequence to append behind this ByteString
     * @return returns an extended sequence
     */
    @Override
    public final ByteSequence append(ByteSequence toAppend) {
        // Mutates and returns this; null or empty input leaves the content unchanged.
        if (toAppend == null || toAppend.size() == 0) {
            return this;
        }
        int sizeOfThis = this.data == null ? 0 : this.data.length;
        // Both sizes and the source array are read before data is replaced, so appending this
        // ByteString to itself doubles its content.
        byte[] concat = new byte[sizeOfThis + toAppend.size()];
        System.arraycopy(this.data, 0, concat, 0, sizeOfThis);
        System.arraycopy(toAppend.getData(), 0, concat, sizeOfThis, toAppend.size());
        this.data = concat;
        return this;
    }

    /**
     * Adds a byte to the end of the array
     *
     * @param toAppend The data.
     * @return ByteString this
     */
    public final ByteSequence appendByte(byte toAppend) {
        byte[] concat = new byte[data.length + 1];
        System.arraycopy(data, 0, concat, 0, data.length);
        // The old array is wiped only after its bytes have been copied into concat; arrays
        // obtained earlier from getData read as wiped afterwards.
        Base64Util.wipe(this.data);
        this.data = concat;
        concat[concat.length - 1] = toAppend;
        return this;
    }

    /**
     * Calculates the checksum for this string
     *
     * @return the checksum of the data
     */
    @Override
    public final int checksum() {
        return Base64Util.checksum(this.data);
    }

    /**
     * Creates a new zero-filled ByteString.
     *
     * @param length The length of the bytes for the new ByteString
     */
    public ByteString(int length) {
        this.data = new byte[length];
    }

    /**
     * Returns a single byte of this ByteString.
     *
     * @param index the position of the ByteString
     * @return the byte at the given index
     */
    @Override
    public final byte byteAt(int index) {
        return this.data[index];
    }

    /**
     * Create a slice of the Bytesequence
     *
     * @param start start position (inclusive)
     * @param end end position (exclusive)
     * @return a slice of the original ByteSequence
     */
    @Override
    public final ByteSequence slice(int start, int end) {
        // Example: on a 5-byte string, slice(3, 8) returns 8 - 3 = 5 bytes; bytes 3 and 4 are
        // copied and the last three stay zero.
        int sliceSize = end - start;
        ByteString slice = new ByteString(sliceSize);
        int byteStringSize = this.data.length;
        if (end >= byteStringSize) {
            // copy only the bytes that exist; the rest of the slice stays zero
            sliceSize = byteStringSize - start;
        }
        System.arraycopy(this.getData(), start, slice.data, 0, sliceSize);
        return slice;
    }

    /**
     * Turns the ByteString into its String representation
     *
     * @return the String representation of the data
     */
    @Override
    public final String toHexString() {
        return Base64Util.format(this.data);
    }

    /**
     * Returns a string representation of this byte string.
     *
     * @return the String representation of the data
     */
    @Override
    public final String toString() {
        return Base64Util.format(this.data);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ByteSequence) {
            return this.contentEquals((ByteSequence) other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    /**
     * Wipe the inner data of ByteString
     */
    @Override
    public final void wipe() {
        Base64Util.wipe(this.data);
    }

    public final ByteSequence appendWithPrefix(byte type, ByteSequence childSequence) {
        ByteSequence sequence = TlvEncoder.wrap(type, childSequence);
        this.append(sequence);

        return this;
    }
}
