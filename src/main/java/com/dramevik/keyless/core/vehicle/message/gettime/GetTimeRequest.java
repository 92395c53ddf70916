package com.dramevik.keyless.core.vehicle.message.gettime;

import app.apdu.Apdu;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "AbstractGetTimeRequestV1", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
public final class GetTimeRequest extends AbstractGetTimeRequest {
    private transient volatile GetTimeRequest.InitShim initShim = new GetTimeRequest.InitShim();
    private final byte p1;
    private final byte p2;
    private final byte[] subjectId;
    private final byte[] vtc;
    private final byte[] deviceChallenge;
    private final byte[] mac;

    private GetTimeRequest(GetTimeRequest.Builder builder) {
        this.subjectId = builder.subjectId;
        this.vtc = builder.vtc;
        this.deviceChallenge = builder.deviceChallenge;
        if (builder.p1IsSet()) {
            initShim.p1(builder.p1);
        }
        if (builder.p2IsSet()) {
            initShim.p2(builder.p2);
        }
        if (builder.mac != null) {
            initShim.mac(builder.mac);
        }
        this.p1 = initShim.p1();
        this.p2 = initShim.p2();
        this.mac = initShim.mac();
        this.initShim = null;
    }

    private GetTimeRequest(byte p1, byte p2, byte[] subjectId, byte[] vtc, byte[] deviceChallenge, byte[] mac) {
        this.p1 = p1;
        this.p2 = p2;
        this.subjectId = subjectId;
        this.vtc = vtc;
        this.deviceChallenge = deviceChallenge;
        this.mac = mac;
        this.initShim = null;
    }

    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_INITIALIZED = 1;

    @Generated(from = "AbstractGetTimeRequestV1", generator = "Immutables")
    private final class InitShim {
        private byte p1BuildStage = STAGE_UNINITIALIZED;
        private byte p1;

        byte p1() {
            if (p1BuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (p1BuildStage == STAGE_UNINITIALIZED) {
                p1BuildStage = STAGE_INITIALIZING;
                this.p1 = GetTimeRequest.super.p1();
                p1BuildStage = STAGE_INITIALIZED;
            }
            return this.p1;
        }

        void p1(byte p1) {
            this.p1 = p1;
            p1BuildStage = STAGE_INITIALIZED;
        }

        private byte p2BuildStage = STAGE_UNINITIALIZED;
        private byte p2;

        byte p2() {
            if (p2BuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (p2BuildStage == STAGE_UNINITIALIZED) {
                p2BuildStage = STAGE_INITIALIZING;
                this.p2 = GetTimeRequest.super.p2();
                p2BuildStage = STAGE_INITIALIZED;
            }
            return this.p2;
        }

        void p2(byte p2) {
            this.p2 = p2;
            p2BuildStage = STAGE_INITIALIZED;
        }

        private byte macBuildStage = STAGE_UNINITIALIZED;
        private byte[] mac;

        byte[] mac() {
            if (macBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (macBuildStage == STAGE_UNINITIALIZED) {
                macBuildStage = STAGE_INITIALIZING;
                this.mac = GetTimeRequest.super.mac().clone();
                macBuildStage = STAGE_INITIALIZED;
            }
            return this.mac;
        }

        void mac(byte[] mac) {
            this.mac = mac;
            macBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (p1BuildStage == STAGE_INITIALIZING) attributes.add("p1");
            if (p2BuildStage == STAGE_INITIALIZING) attributes.add("p2");
            if (macBuildStage == STAGE_INITIALIZING) attributes.add("mac");
            return "Cannot build GetTimeRequestV1, attribute initializers form cycle " + attributes;
        }
    }

    /**
     * @return The value of the {@code p1} attribute
     */
    @Override
    public byte p1() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.p1()
                : this.p1;
    }

    /**
     * @return The value of the {@code p2} attribute
     */
    @Override
    public byte p2() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.p2()
                : this.p2;
    }

    /**
     * @return A cloned {@code subjectId} array
     */
    @Override
    public byte[] subjectId() {
        return subjectId.clone();
    }

    /**
     * @return A cloned {@code vtc} array
     */
    @Override
    public byte[] vtc() {
        return vtc.clone();
    }

    /**
     * @return A cloned {@code deviceChallenge} array
     */
    @Override
    public byte[] deviceChallenge() {
        return deviceChallenge.clone();
    }

    /**
     * @return A cloned {@code mac} array
     */
    @Override
    public byte[] mac() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.mac().clone()
                : this.mac.clone();
    }

    /**
     * Copy the current immutable object with a value for {@link AbstractGetTimeRequest#deviceChallenge() deviceChallenge}.
     * @param value A new value for deviceChallenge
     * @return A modified copy
     */
    public final GetTimeRequest withDeviceChallenge(byte... value) {
        byte[] newValue = value.clone();
        return validate(new GetTimeRequest(this.p1, this.p2, this.subjectId, this.vtc, newValue, this.mac));
    }

    /**
     * Copy the current immutable object with a value for {@link AbstractGetTimeRequest#mac() mac}.
     * @param value A new value for mac
     * @return A modified copy
     */
    @Override
    public final GetTimeRequest withMac(byte... value) {
        byte[] newValue = value.clone();
        return validate(new GetTimeRequest(this.p1, this.p2, this.subjectId, this.vtc, this.deviceChallenge, newValue));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractGetTimeRequest#p1() p1} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for p1
     * @return A modified copy or the {@code this} object
     */
    public final GetTimeRequest withP1(byte value) {
        if (this.p1 == value) return this;
        return validate(new GetTimeRequest(value, this.p2, this.subjectId, this.vtc, this.deviceChallenge, this.mac));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractGetTimeRequest#p2() p2} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for p2
     * @return A modified copy or the {@code this} object
     */
    public final GetTimeRequest withP2(byte value) {
        if (this.p2 == value) return this;
        return validate(new GetTimeRequest(this.p1, value, this.subjectId, this.vtc, this.deviceChallenge, this.mac));
    }

    /**
     * Copy the current immutable object with a value for {@link AbstractGetTimeRequest#subjectId() subjectId}.
     * @param value A new value for subjectId
     * @return A modified copy
     */
    public final GetTimeRequest withSubjectId(byte... value) {
        byte[] newValue = value.clone();
        return validate(new GetTimeRequest(this.p1, this.p2, newValue, this.vtc, this.deviceChallenge, this.mac));
    }

    /**
     * Copy the current immutable object with a value for {@link AbstractGetTimeRequest#vtc() vtc}.
     * @param value A new value for vtc
     * @return A modified copy
     */
    public final GetTimeRequest withVtc(byte... value) {
        byte[] newValue = value.clone();
        return validate(new GetTimeRequest(this.p1, this.p2, this.subjectId, newValue, this.deviceChallenge, this.mac));
    }

    /**
     * This instance is equal to all instances of {@code GetTimeRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof GetTimeRequest
                && equalTo((GetTimeRequest) another);
    }

    private boolean equalTo(GetTimeRequest another) {
        return p1 == another.p1
                && p2 == another.p2
                && Arrays.equals(subjectId, another.subjectId)
                && Arrays.equals(vtc, another.vtc)
                && Arrays.equals(deviceChallenge, another.deviceChallenge)
                && Arrays.equals(mac, another.mac);
    }

    /**
     * Computes a hash code from attributes: {@code p1}, {@code p2}, {@code subjectId}, {@code vtc}, {@code deviceChallenge}, {@code mac}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Byte.hashCode(p1);
        h += (h << 5) + Byte.hashCode(p2);
        h += (h << 5) + Arrays.hashCode(subjectId);
        h += (h << 5) + Arrays.hashCode(vtc);
        h += (h << 5) + Arrays.hashCode(deviceChallenge);
        h += (h << 5) + Arrays.hashCode(mac);
        return h;
    }

    /**
     * Prints the immutable value {@code GetTimeRequestV1} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "GetTimeRequestV1{"
                + "p1=" + p1
                + ", p2=" + p2
                + ", subjectId=" + java.util.Arrays.toString(subjectId)
                + ", vtc=" + java.util.Arrays.toString(vtc)
                + ", deviceChallenge=" + java.util.Arrays.toString(deviceChallenge)
                + ", mac=" + java.util.Arrays.toString(mac)
                + "}";
    }

    /**
     * Creates an immutable copy of a {@link AbstractGetTimeRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable GetTimeRequest instance
     */
    public static GetTimeRequest copyOf(AbstractGetTimeRequest instance) {
        if (instance instanceof GetTimeRequest) {
            return (GetTimeRequest) instance;
        }
        return GetTimeRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link GetTimeRequest GetTimeRequest}.
     * <pre>
     * GetTimeRequest.builder()
     *    .p1(byte) // optional {@link AbstractGetTimeRequest#p1() p1}
     *    .p2(byte) // optional {@link AbstractGetTimeRequest#p2() p2}
     *    .subjectId(byte[]) // required {@link AbstractGetTimeRequest#subjectId() subjectId}
     *    .vtc(byte[]) // required {@link AbstractGetTimeRequest#vtc() vtc}
     *    .deviceChallenge(byte[]) // required {@link AbstractGetTimeRequest#deviceChallenge() deviceChallenge}
     *    .mac(byte[]) // optional {@link AbstractGetTimeRequest#mac() mac}
     *    .build();
     * </pre>
     * @return A new GetTimeRequest builder
     */
    public static GetTimeRequest.Builder builder() {
        return new GetTimeRequest.Builder();
    }

    private static GetTimeRequest validate(GetTimeRequest instance) {
        instance.check();
        return instance;
    }

    /**
     * Builds instances of type {@link GetTimeRequest GetTimeRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractGetTimeRequestV1", generator = "Immutables")
    public static final class Builder extends GetTimeRequestParser {
        private static final long INIT_BIT_SUBJECT_ID = 0x1L;
        private static final long INIT_BIT_VTC = 0x2L;
        private static final long INIT_BIT_DEVICE_CHALLENGE = 0x4L;
        private static final long OPT_BIT_P1 = 0x1L;
        private static final long OPT_BIT_P2 = 0x2L;
        private long initBits = 0x7L;
        private long optBits;

        private byte p1;
        private byte p2;
        private byte[] subjectId;
        private byte[] vtc;
        private byte[] deviceChallenge;
        private byte[] mac;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code apdu} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final GetTimeRequest.Builder from(Apdu instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code getTimeRequest} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final GetTimeRequest.Builder from(AbstractGetTimeRequest instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof Apdu) {
                Apdu instance = (Apdu) object;
                p1(instance.p1());
                p2(instance.p2());
            }
            if (object instanceof AbstractGetTimeRequest) {
                AbstractGetTimeRequest instance = (AbstractGetTimeRequest) object;
                deviceChallenge(instance.deviceChallenge());
                vtc(instance.vtc());
                subjectId(instance.subjectId());
                mac(instance.mac());
            }
        }

        /**
         * Initializes the value for the {@link AbstractGetTimeRequest#deviceChallenge() deviceChallenge} attribute.
         * @param deviceChallenge The value for deviceChallenge
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public final GetTimeRequest.Builder deviceChallenge(byte... deviceChallenge) {
            this.deviceChallenge = deviceChallenge.clone();
            initBits &= ~INIT_BIT_DEVICE_CHALLENGE;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractGetTimeRequest#mac() mac} attribute.
         * @param mac The value for mac
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public final GetTimeRequest.Builder mac(byte... mac) {
            this.mac = mac.clone();
            return this;
        }

        /**
         * Initializes the value for the {@link Apdu#p1() p1} attribute.
         * @param p1 The value for p1 
         * @return {@code this} builder for use in a chained invocation
         */
        public final GetTimeRequest.Builder p1(byte p1) {
            this.p1 = p1;
            optBits |= OPT_BIT_P1;
            return this;
        }

        /**
         * Initializes the value for the {@link Apdu#p2() p2} attribute.
         * @param p2 The value for p2 
         * @return {@code this} builder for use in a chained invocation
         */
        public final GetTimeRequest.Builder p2(byte p2) {
            this.p2 = p2;
            optBits |= OPT_BIT_P2;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractGetTimeRequest#subjectId() subjectId} attribute.
         * @param subjectId The value for subjectId
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public final GetTimeRequest.Builder subjectId(byte... subjectId) {
            this.subjectId = subjectId.clone();
            initBits &= ~INIT_BIT_SUBJECT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractGetTimeRequest#vtc() vtc} attribute.
         * @param vtc The value for vtc
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public final GetTimeRequest.Builder vtc(byte... vtc) {
            this.vtc = vtc.clone();
            initBits &= ~INIT_BIT_VTC;
            return this;
        }

        /**
         * Builds a new {@link GetTimeRequest GetTimeRequest}.
         * @return An immutable instance of GetTimeRequest
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public GetTimeRequest build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return GetTimeRequest.validate(new GetTimeRequest(this));
        }

        private boolean p1IsSet() {
            return (optBits & OPT_BIT_P1) != 0;
        }

        private boolean p2IsSet() {
            return (optBits & OPT_BIT_P2) != 0;
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
            if ((initBits & INIT_BIT_VTC) != 0) attributes.add("vtc");
            if ((initBits & INIT_BIT_DEVICE_CHALLENGE) != 0) attributes.add("deviceChallenge");
            return "Cannot build GetTimeRequestV1, some of required attributes are not set " + attributes;
        }
    }
}
