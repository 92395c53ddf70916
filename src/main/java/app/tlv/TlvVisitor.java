/*
 * Callbacks for each parsed record, giving the tag, value length, whole buffer and the value's
 * start offset.
 */
package app.tlv;

import app.errors.CryptoException;

public  interface  TlvVisitor {

    void onTag(byte tag, int length, byte[] data, int offset) throws CryptoException;

    void onMultiByteTag(short tag, int length, byte[] data, int offset) throws CryptoException;

}
