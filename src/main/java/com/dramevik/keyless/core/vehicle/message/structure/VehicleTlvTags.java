/*
 * Lists the vehicle message TLV tags, each a single tag byte, and gives each data tag the
 * TagValueType that converts its value. build serializes a Java value into a PrimitiveTlv under
 * the tag, and parseValue decodes value bytes back. resolver maps incoming tag bytes to these
 * constants, so the parser can choose the decoder.
 */
package com.dramevik.keyless.core.vehicle.message.structure;

import com.dramevik.keyless.core.data.tlv.PrimitiveTlv;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.data.tlv.TlvDispatcher;
import com.dramevik.keyless.core.data.tlv.Tag;
import com.dramevik.keyless.core.data.tlv.TagResolver;
import com.dramevik.keyless.core.data.tlv.RawTag;

import java.util.Arrays;

@SuppressWarnings("JavaDoc")
public enum VehicleTlvTags implements Tag {

    RESPONSE_TO_HANDSHAKE(0x12),
    RESPONSE_TO_DECRYPTION(0x13),
    RESPONSE_TO_GENERATE_OWNER_KEY_TOKEN(0x15),
    RESPONSE_TO_DEACTIVATE_ALL_KEYS(0x16),
    RESPONSE_TO_SIGN_DATA(0x18),
    RESPONSE_TO_GET_TIME(0x20),
    DATA_SERVICE_KEY_ID(0x01, TagValueType.UNSIGNED_NUMBER_ON_SINGLE_BYTE),
    DATA_SERVICE_KEY(0x02, TagValueType.BYTE_ARRAY),
    DATA_SUBJECT_ID(0x03, TagValueType.BYTE_ARRAY),
    DATA_EXPIRATION_DATE(0x05, TagValueType.BCD),
    DATA_START_DATE(0x06, TagValueType.BCD),
    DATA_COUNTER(0x07, TagValueType.UNSIGNED_NUMBER_ON_SINGLE_BYTE),
    DATA_PERMISSION(0x08, TagValueType.UNSIGNED_NUMBER_ON_SINGLE_BYTE),
    DATA_DEVICE_CHALLENGE(0x09, TagValueType.BYTE_ARRAY),
    DATA_MAC(0x0A, TagValueType.BYTE_ARRAY),
    DATA_PAYLOAD(0x0B, TagValueType.BYTE_ARRAY),
    DATA_SERVER_CHALLENGE(0x0C, TagValueType.BYTE_ARRAY),
    DATA_OWNER_SERVICE_KEY_ID(0x0D, TagValueType.UNSIGNED_NUMBER_ON_SINGLE_BYTE),
    DATA_PACKAGE_ENCRYPTED(0x0E, TagValueType.BYTE_ARRAY),
    DATA_EXP_MIN(0x0F, TagValueType.BCD),
    DATA_EXP(0x10, TagValueType.BYTE_ARRAY),
    DATA_ATC(0x11, TagValueType.BYTE_ARRAY),
    DATA_OWNER_KEY_TOKEN(0x17, TagValueType.BYTE_ARRAY),
    DATA_VEHICLE_DATA_PACKAGE_STATUS(0x1A, TagValueType.BYTE_ARRAY),
    DATA_VTC(0x1B, TagValueType.BYTE_ARRAY),
    DATA_DATE(0x1C, TagValueType.EXTENDED_BCD),
    DATA_STATUS_WORD(0x21, TagValueType.STATUS_CODE),
    DATA_PROTOCOL_VERSION(0x22, TagValueType.UNSIGNED_NUMBER_ON_SINGLE_BYTE),
    DATA_ADDITIONAL_KEY_INFO(0x23, TagValueType.BYTE_ARRAY);

    private final byte[] tag;
    private final TagValueType tagValueType;

    /**
     * Constants made this way have a null value type, so build and parseValue on them throw
     * NullPointerException.
     */
    VehicleTlvTags(int tagNumber) {
        this(tagNumber, null);
    }

    VehicleTlvTags(int tagNumber, TagValueType tagValueType) {
        // The cast keeps only the low byte; every listed number is at most 0x23, so each one fits.
        this.tag = new byte[]{(byte) tagNumber};
        this.tagValueType = tagValueType;
    }

    public static TlvDispatcher parser() {
        return Tlv.parser(resolver());
    }

    public static TagResolver resolver() {
        // Each lookup scans all constants and compares one-byte arrays: {0x18} resolves to
        // RESPONSE_TO_SIGN_DATA, while an unlisted tag such as {0x19} becomes RawTag.of(tag)
        // instead of failing.
        return tag -> {
            for (VehicleTlvTags value : VehicleTlvTags.values()) {
                if (Arrays.equals(value.toByteArray(), tag)) {
                    return value;
                }
            }
            return RawTag.of(tag);
        };
    }

    @Override
    public Tlv build(Object value) {
        // Value checks happen in the type's serializer, so an unsupported value throws before any
        // TLV is created.
        return new PrimitiveTlv(this, tagValueType.serialize(value));
    }

    @Override
    public Object parseValue(byte[] value) {
        return tagValueType.deserialize(value);
    }

    @Override
    public byte[] toByteArray() {
        // Returns a copy so callers cannot change the constant's tag byte.
        return tag.clone();
    }
}
