/*
 * Builds one TLV record in a new buffer: a tag byte, then a length field, then a copy of the
 * payload bytes.
 */
package app.tlv;

import bytes.ByteSequence;
import bytes.ByteString;

public final class TlvEncoder {

  public static ByteSequence wrap(byte tag, ByteSequence ecrRequest) {
    byte[] ecrBytes = ecrRequest.getData();
    ByteString len;
    // Lengths up to 127 fit in one byte. Longer ones start with 0x81 to 0x84, which gives the
    // number of big-endian length bytes that follow.
    if (ecrBytes.length <= 127) {
      // 1 byte
      len = new ByteString(1);
      len.data[0] = (byte) ecrBytes.length;
    } else if (ecrBytes.length <= 255) {
      // 2 byte
      len = new ByteString(2);
      len.data[0] = (byte) 0x81;
      len.data[1] = (byte) ecrBytes.length;
    } else if (ecrBytes.length <= 65535) {
      // 3 byte
      len = new ByteString(3);
      // Example: a 300-byte payload (0x012C) takes this branch and gets length bytes 0x82 0x01
      // 0x2C. The result is then 1 + 3 + 300 = 304 bytes.
      len.data[0] = (byte) 0x82;
      len.data[1] = (byte) ((ecrBytes.length >> 8) & 0xFF);
      len.data[2] = (byte) ((ecrBytes.length) & 0xFF);
    } else if (ecrBytes.length <= 16777215) {
      // 4 byte
      len = new ByteString(4);
      len.data[0] = (byte) 0x83;
      len.data[1] = (byte) ((ecrBytes.length >> 16) & 0xFF);
      len.data[2] = (byte) ((ecrBytes.length >> 8) & 0xFF);
      len.data[3] = (byte) ((ecrBytes.length) & 0xFF);
    } else {
      // 5 byte
      len = new ByteString(5);
      // Any Java array length fits in four bytes, so this branch covers every remaining size.
      len.data[0] = (byte) 0x84;
      len.data[1] = (byte) ((ecrBytes.length >> 24) & 0xFF);
      len.data[2] = (byte) ((ecrBytes.length >> 16) & 0xFF);
      len.data[3] = (byte) ((ecrBytes.length >> 8) & 0xFF);
      len.data[4] = (byte) ((ecrBytes.length) & 0xFF);
    }
    // The tag goes at index 0, the length field right after it, and the payload after the length
    // field.
    ByteString allBytes = new ByteString(1 + len.data.length + ecrBytes.length);
    allBytes.data[0] = tag;
    System.arraycopy(len.getData(), 0, allBytes.data, 1, len.data.length);
    System.arraycopy(ecrBytes, 0, allBytes.data, 1 + len.data.length, ecrBytes.length);
    return allBytes;
  }

}
