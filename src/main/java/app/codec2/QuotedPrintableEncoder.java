/*
 * Encodes a string as quoted-printable. The text is converted to bytes with the configured
 * charset; bytes in the safe set are copied as they are, and every other byte becomes '=' followed
 * by two uppercase hex digits. No soft line breaks are inserted, so the output line length is not
 * limited. Example with UTF-8: "é" is the bytes 0xC3 0xA9, so it becomes =C3=A9.
 */
package app.codec2;

import com.github.mangstadt.vinnie.codec.EncoderException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class QuotedPrintableEncoder {

  /**
   * Bit i is set when byte value i may be written unescaped; 61 ('=') is left out, so it is always
   * escaped.
   */
  private static final BitSet safeChars;
  static
  {
    safeChars = new BitSet(256);

    // printable ASCII except '=', plus tab and space
    for (int i = 33; i <= 60; i++)
    {
        safeChars.set(i);
    }

    for (int i = 62; i <= 126; i++)
    {
        safeChars.set(i);
    }

    safeChars.set('\t');
    safeChars.set(' ');
  }

  private final String charset;

  public QuotedPrintableEncoder(String charset) {
    this.charset = charset;
  }

  public String encode(String input) throws EncoderException {
    byte[] bytes;
    try {
      // An unknown charset name is rethrown as EncoderException.
      bytes = input.getBytes(charset);
    } catch (UnsupportedEncodingException e) {
      throw new EncoderException(e);
    }

    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    for (byte b : bytes) {
      //convert to unsigned byte
      int i = b;
      if (i < 0) {
        // Java bytes are signed, so -61 becomes 195 (0xC3) before the table lookup.
        i = 256 + i;
      }

      if (safeChars.get(i)) {
        buffer.write(i);
      } else {
        writeEscaped(i, buffer);
      }
    }

    //chars are all ASCII at this point
    try {
      // Every byte written is below 128, so decoding as ASCII reproduces the bytes exactly.
      return new String(buffer.toByteArray(), "US-ASCII");
    } catch (UnsupportedEncodingException e) {
      //should never be thrown
      throw new EncoderException(e);
    }
  }

  private static void writeEscaped(int i, ByteArrayOutputStream out) {
    out.write('=');

    // High nibble first, then low; for example 61 gives '3' and 'D', so '=' is written as =3D.
    char left = Character.toUpperCase(Character.forDigit((i >> 4) & 0xF, 16));
    char right = Character.toUpperCase(Character.forDigit(i & 0xF, 16));

    out.write(left);
    out.write(right);
  }
}
