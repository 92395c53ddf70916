/*
 * Decodes a TLV length field starting at offset, in the same layout TlvEncoder writes.
 */
package app.tlv;

public final class TlvLength {

  public static int readLength(final byte[] value, int offset) {
    byte lenValue = value[offset];
    if (lenValue > 0 && (lenValue & 0xFF) < 128) {
      lenValue = (byte) (lenValue & 0xFF);
      return lenValue;
    }
    if (lenValue == (byte) 0x81) {
      return (value[offset + 1] & 0xFF);
    }
    // Example: 0x82 0x01 0x2C gives (1 << 8) | 44 = 300.
    if (lenValue == (byte) 0x82) {
      return ((value[offset + 1] & 0xFF) << 8) | (value[offset + 2] & 0xFF);
    }
    if (lenValue == (byte) 0x83) {
      return ((value[offset + 1] & 0xFF) << 16) | ((value[offset + 2] & 0xFF) << 8) | (value[offset + 3] & 0xFF);
    }
    if (lenValue == (byte) 0x84) {
      // If the first following byte is 0x80 or more, the int comes out negative, and TlvParser
      // rejects it.
      return ((value[offset + 1] & 0xFF) << 24) | ((value[offset + 2] & 0xFF) << 16) | ((value[offset + 3] & 0xFF) << 8) | (value[offset + 4] & 0xFF);
    }
    // Zero and unlisted markers such as 0x80 or 0x85 return their unsigned value with no extra
    // bytes read, so 0x80 gives 128.
    return lenValue & 0xFF;
  }
}
