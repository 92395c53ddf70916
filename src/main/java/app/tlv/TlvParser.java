/*
 * Splits a byte buffer into consecutive tag-length-value records and reports each one to a
 * TlvVisitor. Tags are one or two bytes, and lengths use the format TlvLength reads. Each record's
 * value start and length come from its header, and the next record begins right after the value.
 * parseToList and parseToMap keep only single-byte-tag records. Failures surface as
 * CryptoException, or as an Observable error from parseAsObservable.
 */
package app.tlv;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.Base64Util;
import bytes.ByteSequence;
import bytes.ByteString;
import app.errors.CryptoException;

public final class TlvParser {

  /**
   * Parses eagerly at call time; a parse failure becomes an error emission instead of a thrown
   * exception.
   */
  public static Observable<TlvEntry> parseAsObservable(ByteSequence byteSequence) {
    try {
      return Observable.fromIterable(parseToList(byteSequence));
    } catch (CryptoException e) {
      return Observable.error(e);
    }
  }

  public static void parse(ByteSequence byteSequence, TlvVisitor visitor) throws CryptoException {
    if(byteSequence == null){
      throw new CryptoException("2401");
    }
    byte[] bytes = byteSequence.getData();
    // size() serves as the end bound, so only the first size() bytes of getData() are walked.
    int offset = byteSequence.size();
    parseBytes(bytes, offset, visitor);
  }

  /**
   * Here offset is the exclusive end of the data, not a start position; walking begins at index 0.
   */
  public static void parseBytes(byte[] bytes, int offset, TlvVisitor vistor) throws CryptoException {
    if(bytes == null){
      throw new CryptoException("2401");
    }
    try {
      short multibyte;
      int index = 0;
      while (index < offset) {
        byte currentByte = bytes[index];
        // When all five low bits are set, the tag is two bytes and is read as a short from this
        // position. Otherwise the byte itself is the tag and multibyte stays 0.
        if ((byte) (currentByte & 0x1F) == (byte) 0x1F) {
          //  multi byte  tag found
          multibyte = Base64Util.readShort(bytes, index);
          index += 2;
        } else {
          index++;
          multibyte = 0;
        }

        int length = TlvLength.readLength(bytes, index);
        byte lengthMarker = bytes[index];
        int valueIndex;

        // the first length byte tells how many bytes the length field takes
        if (lengthMarker == (byte) 0x81) {
          valueIndex = index + 2;
        } else if (lengthMarker == (byte) 0x82) {
          // Example: marker 0x82 at index 1 means two length bytes follow, so the value starts at
          // index 4.
          valueIndex = index + 3;
        } else if (lengthMarker == (byte) 0x83) {
          valueIndex = index + 4;
        } else if (lengthMarker == (byte) 0x84) {
          valueIndex = index + 5;
        } else {
          valueIndex = index + 1;
        }

        // Rejects negative lengths, such as a 0x84 field beyond the int range, and values that
        // would run past the end bound or the array. Comparing against differences avoids
        // overflowing valueIndex + length.
        if (length < 0 || length > offset - valueIndex || length > bytes.length - valueIndex) {
          throw new CryptoException("2405");
        }

        if (multibyte == 0) {
          // Visitors receive the whole buffer with the value's start and length, not a separate
          // value array.
          vistor.onTag(currentByte, length, bytes, valueIndex);
        } else {
          vistor.onMultiByteTag(multibyte, length, bytes, valueIndex);
        }

        // The next header starts right after this value; with a zero length only the header is
        // skipped.
        index = valueIndex + length;
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new CryptoException("2405");
    }

  }

  /**
   * Keeps single-byte-tag records in buffer order, duplicates included. Two-byte-tag records are
   * dropped by the empty onMultiByteTag.
   */
  public static List<TlvEntry> parseToList(ByteSequence byteSequence) throws CryptoException {
    final List<TlvEntry> entries = new ArrayList<>();
    parse(byteSequence, new TlvVisitor() {
      @Override
      public void onTag(byte tag, int length, byte[] value, int offset) {
        entries.add(new TlvEntry(tag, new ByteString(value, offset, length)));
      }

      @Override
      public void onMultiByteTag(short tag, int length, byte[] value, int offset) {

      }
    });
    return entries;
  }

  /**
   * Keyed by tag, so a repeated tag keeps only its last value; two-byte tags are dropped.
   */
  public static Map<Byte, ByteSequence> parseToMap(ByteSequence byteSequence) throws CryptoException {
    final Map<Byte, ByteSequence> entries = new HashMap<>();
    parse(byteSequence, new TlvVisitor() {
      @Override
      public void onTag(byte tag, int length, byte[] value, int offset) {
        entries.put(tag, new ByteString(value, offset, length));
      }

      @Override
      public void onMultiByteTag(short tag, int length, byte[] value, int offset) {

      }
    });
    return entries;
  }

}
