package com.dramevik.keyless.core.data.tlv;

import app.bytes.ByteUtils;

import com.dramevik.keyless.core.data.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * A complete tlv tag parser implementation for tlv objects.
 */
public class TlvParser {
    /**
     * Produces a flat list of PrimitiveTlv only. Nested structures are not split into children.
     */
    private static List<Tlv> doParseTLV(TagResolver tagResolver, boolean allowPadding, byte... value) throws ParseException {
        List<Tlv> tlvElements = new ArrayList<>();
        byte[] tag;
        int len;
        byte[] tlvValue;
        if (!ByteUtils.isEmpty(value)) {
            int valueLen = value.length;
            for (int i = 0; i < valueLen; ) {
                tlvValue = new byte[0];
                // zero bytes between elements are skipped
                while ((i < valueLen) && (value[i] == 0x00)) {
                    i++;
                }

                if (i >= valueLen) {
                    break;
                }

                tag = ByteUtils.getTagFromByteArrayByPosition(value, i);
                i += tag.length;

                // A length byte must follow the tag.
                verifyParserCurrentPosition(i, valueLen);
                // The length is always one byte. For example, with a 1-byte tag at 0 and length 2,
                // the value is bytes 2..3 and the next element starts at 4.
                byte[] tagLen = new byte[]{value[i++]};

                len = ByteUtils.byteArrayToInteger(tagLen);
                // The declared length must fit in the remaining input.
                verifyLength(len, i, valueLen);

                if (len != 0) {
                    tlvValue = ByteUtils.subarray(value, i, i + len);
                    i += tlvValue.length;
                }

                tlvElements.add(new PrimitiveTlv(tagResolver.resolve(tag), tlvValue));
            }
        }
        return tlvElements;
    }

    /**
     * Searches top-level elements only and returns the first match, or null.
     */
    public static Tlv getTag(List<Tlv> tlvElements, Tag tag) {
        for (Tlv tlv : tlvElements) {

            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return null;
    }

    /**
     * Method responsible for parsing tlv objects from a given array of bytes.
     *
     * @param tagResolver resolves the raw tag bytes of each element
     * @param value the response bytes
     * @return A list of TLV objects found in the given response bytes
     * @throws ParseException thrown when any structural error is encountered in the data that does not conform the TLV requirements.
     */
    public static List<Tlv> parseTLV(TagResolver tagResolver, byte... value) throws ParseException {
        return doParseTLV(tagResolver, false, value);
    }

    protected static void verifyLength(int len, int pos, int valueLen) throws ParseException {
        if (len < 0) {
            throw new ParseException("Length field contains negative value");
        }
        // pos is the index just past the length byte.
        if (pos + len > valueLen) {
            throw new ParseException("Specified length exceeds response length");
        }
    }

    protected static void verifyParserCurrentPosition(int pos, int valueLen) throws ParseException {
        if (pos >= valueLen) {
            throw new ParseException("Parser exceeds response length");
        }
    }
}
