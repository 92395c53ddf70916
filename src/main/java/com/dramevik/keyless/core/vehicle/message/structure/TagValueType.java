/*
 * Maps each kind of TLV value to a serializer that turns a Java object into value bytes and back.
 * A constant's serialize checks the object's runtime type and shape, and null or unsupported types
 * throw IllegalArgumentException. Its deserialize hands the raw bytes straight to the matching
 * decoder without further checks. The conversions rely on ByteUtils, and raw BCD arrays are
 * length-checked through TagValueValidator.
 */
package com.dramevik.keyless.core.vehicle.message.structure;

import app.bytes.ByteUtils;

import com.dramevik.keyless.core.vehicle.message.general.StatusCode2;

import java.util.Date;

public enum TagValueType {

    UNSIGNED_NUMBER_ON_SINGLE_BYTE(new UnsignedNumberSerializer()),
    BYTE_ARRAY(new ByteArraySerializer()),
    BCD(new BcdSerializer()),
    EXTENDED_BCD(new ExtendedBcdSerializer()),
    STATUS_CODE(new StatusCodeSerializer());

    public final Serializer<?> serializer;

    TagValueType(Serializer<?> serializer) {
        this.serializer = serializer;
    }

    /**
     * Both helpers always throw; their byte[] return type lets serializers end a branch with
     * "return handleNullValue()" or "return handleUnsupportedType(value)".
     */
    private static byte[] handleNullValue() {
        throw new IllegalArgumentException("Value cannot be null");
    }

    private static byte[] handleUnsupportedType(Object unsupportedType) {
        throw new IllegalArgumentException("Unsupported type: " + unsupportedType.getClass());
    }

    /**
     * Decoding does no length or format check here, so the bytes reach the ByteUtils, StatusCode2
     * or identity decoder unchanged.
     */
    public Object deserialize(byte[] value) {
        return serializer.deserialize(value);
    }

    public byte[] serialize(Object value) {
        return serializer.serialize(value);
    }

    /**
     * serialize takes Object so the enum can call it through Serializer<?> without casts; the type
     * parameter only shapes the result of deserialize.
     */
    private interface Serializer<T> {

        T deserialize(byte[] value);

        byte[] serialize(Object value);
    }

    private static class UnsignedNumberSerializer implements Serializer<Integer> {

        @Override
        public Integer deserialize(byte[] value) {
            return ByteUtils.vb2i(value);
        }

        @Override
        public byte[] serialize(Object value) {
            // Accepts a Byte, a one-element byte[] or an Integer from 0 to 255; anything else
            // throws.
            if (value == null) {
                return handleNullValue();
            } else if (value instanceof Byte) {
                return ByteUtils.bconcat((Byte) value);
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;

                // An array of any other length, the empty array included, is rejected rather than
                // truncated.
                if (bytes.length != 1) {
                    throw new IllegalArgumentException("Array is longer than one element");
                }

                return ByteUtils.bconcat(Byte.valueOf(bytes[0]));
            } else if (value instanceof Integer) {
                Integer tagValue = (Integer) value;

                // OR-ing with 0xFF gives 0xFF only when no higher bit is set: 0x80 passes, while
                // 0x1FF and -1 keep extra bits and are rejected.
                if ((tagValue | 0xFF) != 0xFF) {
                    throw new IllegalArgumentException(
                            "Tag value can be only from range 0x00 - 0xFF");
                }

                // byteValue keeps the low eight bits, so 200 is stored as the byte -56.
                return ByteUtils.bconcat(Byte.valueOf(tagValue.byteValue()));
            }

            return handleUnsupportedType(value);
        }
    }

    private static class ByteArraySerializer implements Serializer<byte[]> {

        @Override
        public byte[] deserialize(byte[] bytes) {
            // The given array is returned itself, not a copy.
            return bytes;
        }

        @Override
        public byte[] serialize(Object value) {
            if (value == null) {
                return handleNullValue();
            }

            if (value.getClass() == byte[].class) {
                return (byte[]) value;
            }

            return handleUnsupportedType(value);
        }
    }

    private static final class BcdSerializer implements Serializer<Date> {

        @Override
        public Date deserialize(byte[] value) {
            return ByteUtils.bcd2date(value);
        }

        @Override
        public byte[] serialize(Object value) {
            if (value == null) {
                return handleNullValue();
            }

            // Raw bytes count as already encoded once they are exactly five long; their contents
            // are not checked.
            if (value.getClass() == byte[].class) {
                byte[] result = (byte[]) value;
                TagValueValidator.checkBcd(result);
                return result;
            }

            // getClass equality accepts only java.util.Date itself, so instances of its subclasses
            // fall through to the unsupported-type error.
            if (value.getClass() == Date.class) {
                return ByteUtils.date2bcd((Date) value);
            }

            return handleUnsupportedType(value);
        }
    }

    private static class ExtendedBcdSerializer implements Serializer<Date> {

        @Override
        public Date deserialize(byte[] value) {
            return ByteUtils.ebcd2date(value);
        }

        @Override
        public byte[] serialize(Object value) {
            if (value == null) {
                return handleNullValue();
            }

            // Same as the BCD case, except that the raw form must be six bytes.
            if (value.getClass() == byte[].class) {
                byte[] result = (byte[]) value;
                TagValueValidator.checkExtendedBcd(result);
                return result;
            }

            if (value.getClass() == Date.class) {
                return ByteUtils.date2ebcd((Date) value);
            }

            return handleUnsupportedType(value);
        }
    }

    private static class StatusCodeSerializer implements Serializer<StatusCode2> {

        @Override
        public StatusCode2 deserialize(byte[] value) {
            return StatusCode2.resolve(value);
        }

        @Override
        public byte[] serialize(Object value) {
            if (value == null) {
                return handleNullValue();
            } else if (value.getClass() == StatusCode2.class) {
                return ((StatusCode2) value).toByteArray();
            }

            return handleUnsupportedType(value);
        }
    }
}
