/*
 * Holds one record's single-byte tag and its value bytes.
 */
package app.tlv;

import bytes.ByteSequence;

public final class TlvEntry {

  public TlvEntry(byte tag, ByteSequence value) {
    this.tag = tag;
    this.value = value;
  }

  public byte tag;

  public final ByteSequence value;

}
