/*
 * Collects the challenge from a TLV payload during parsing. Tag 50 stores the slice of the shared
 * buffer covering the value under "safetyCheckChallenge", and any other tag aborts with "2503".
 * Multi-byte tags are narrowed to their low byte first, so 0x0132 counts as 50.
 */
package app.command;

import java.util.HashMap;

import app.errors.CryptoException;
import app.tlv.TlvVisitor;
import bytes.ByteSequence;

public final class SafetyCheckCallback implements TlvVisitor {
    public final HashMap<String, ByteSequence> result;
    public final ByteSequence buffer;


    public SafetyCheckCallback(HashMap<String, ByteSequence> result, ByteSequence buffer) {
        this.result = result;
        this.buffer = buffer;
    }

    @Override
    public void onTag(byte tag, int length, byte[] value, int offset) throws CryptoException {
        switch (tag) {
            case 50:
                result.put("safetyCheckChallenge", buffer.slice(offset, offset + length));
                return;
            default:
                throw new CryptoException("2503");
        }
    }

    @Override
    public void onMultiByteTag(short tag, int length, byte[] value, int offset) throws CryptoException {
        onTag(Short.valueOf(tag).byteValue(), length, value, offset);
    }
}
