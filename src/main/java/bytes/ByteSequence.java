/*
 * Declares a byte container contract: indexed reads, content equality, slicing, appending,
 * conversion to UUID, short and string form, checksum and wiping.
 */
package bytes;

import java.util.UUID;

public interface ByteSequence {

    byte byteAt(int index);

    boolean contentEquals(ByteSequence byteSequence);

    byte[] getData();

    int size();

    ByteSequence append(ByteSequence toAppend);

    UUID toUuid();

    ByteSequence slice(int start, int end);

    short toShort();

    ByteSequence clone();

    String toHexString();

    int checksum();

    void wipe();
}
