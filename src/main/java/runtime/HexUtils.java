package runtime;

/**
 * Convert between hexadecimal and binary formats
 */
public class HexUtils {

  /**
   * Convert a byte array to a hex string
   * @param bytes string of bytes
   * @return a hex string
   */
  public static String bytesToHex(byte[] bytes) {
    StringBuffer hex = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      hex.append(byteToHex(bytes[i]));
    }
    return hex.toString();
  }

  /**
   * Convert a single byte into a hexadecimal String
   * @param b byte
   * @return UTF-8 encoded hex code
   */
  public static String byteToHex(byte b) {
    // Masking keeps negative bytes to two digits, and forDigit yields lowercase. For example, -1
    // gives "ff" and 10 gives "0a".
    char[] array = {Character.forDigit((b >> 4) & 0x0f, 16), Character.forDigit(b & 0x0f, 16)};
    return new String(array);
  }

  /**
   * Converts a hexadecimal String to a byte array. This does the
   * opposite of {@link #bytesToHex(byte[])}.
   *
   * @param hexString the 2xN digit UTF-8 encoded hexadecimal string
   * @return a byte array of length N
   * @throws IllegalArgumentException if the length is odd or a non hexadecimal character was supplied
   */
  public static byte[] hexToBytes(String hexString) {
    // Accepts upper or lower case digits. An empty string gives an empty array.
    if (hexString.length() % 2 == 1) {
      throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
    }

    // Each pair of characters becomes one byte, so "0aff" gives two bytes.
    byte[] bytes = new byte[hexString.length() / 2];
    for (int i = 0; i < hexString.length(); i += 2) {
      bytes[i / 2] = hexToByte(hexString.substring(i, i + 2));
    }
    return bytes;
  }

  /**
   * Convert a two digit hex string into a byte
   * @param hexString A two digit hex string
   * @return the byte value
   */
  public static byte hexToByte(String hexString) {
    // Reads only the first two characters. A shorter string throws
    // StringIndexOutOfBoundsException.
    char one = hexString.charAt(0), two = hexString.charAt(1);
    int firstDigit = hexDigit(one);
    int secondDigit = hexDigit(two);
    // For example, "7f" gives 7*16+15 = 127, and "ff" gives 255, which casts to -1.
    return (byte) ((firstDigit << 4) + secondDigit);
  }

  private static int hexDigit(char x) {
    int d = Character.digit(x, 16);
    if (d == -1) {
      throw new IllegalArgumentException("Invalid Hexadecimal Character: " + x);
    }
    return d;
  }
}
