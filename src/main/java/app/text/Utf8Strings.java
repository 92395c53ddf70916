/*
 * Decodes byte arrays as UTF-8 text, returning null for a null array instead of throwing.
 */
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Utf8Strings {

  public static String decodeUtf8(byte[] bytes) {
    return decodeBytes(bytes, StandardCharsets.UTF_8);
  }

  private static String decodeBytes(byte[] bytes, Charset charset) {
    if (bytes == null) return null;
    return new String(bytes, charset);
  }

}
