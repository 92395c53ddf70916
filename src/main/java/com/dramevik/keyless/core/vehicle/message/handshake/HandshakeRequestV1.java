package com.dramevik.keyless.core.vehicle.message.handshake;

import app.apdu.Apdu;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Representation of a challenge sent to initiate a handshake
 */
@SuppressFBWarnings
@Generated(from = "AbstractHandshakeRequestV1", generator = "Immutables")
public final class HandshakeRequestV1 extends HandshakeRequest {
    private static final byte STAGE_INITIALIZED = 1;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private transient volatile InitShim initShim = new InitShim();
    private final byte p1;
    private final byte p2;
    private final byte[] deviceChallenge;
    private final byte[] subjectId;
    private final Date expMin;

    private HandshakeRequestV1(Builder builder) {
        deviceChallenge = builder.deviceChallenge;
        subjectId = builder.subjectId;
        expMin = builder.expMin;
        if (builder.p1IsSet()) {
            initShim.p1(builder.p1);
        }
        if (builder.p2IsSet()) {
            initShim.p2(builder.p2);
        }
        p1 = initShim.p1();
        p2 = initShim.p2();
        initShim = null;
    }

    private HandshakeRequestV1(byte p1, byte p2, byte[] deviceChallenge, byte[] subjectId, Date expMin) {
        this.p1 = p1;
        this.p2 = p2;
        this.deviceChallenge = deviceChallenge;
        this.subjectId = subjectId;
        this.expMin = expMin;
        initShim = null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static HandshakeRequestV1 copyOf(HandshakeRequest instance) {
        if (instance instanceof HandshakeRequestV1) {
            return (HandshakeRequestV1) instance;
        }
        return builder().from(instance).build();
    }

    private boolean equalTo(HandshakeRequestV1 another) {
        return p1 == another.p1 && p2 == another.p2 && Arrays.equals(deviceChallenge, another.deviceChallenge)
                && Arrays.equals(subjectId, another.subjectId) && expMin.equals(another.expMin);
    }

    private static HandshakeRequestV1 validate(HandshakeRequestV1 instance) {
        instance.validate();
        instance.check();
        return instance;
    }

    @Override
    public byte[] deviceChallenge() {
        return deviceChallenge.clone();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof HandshakeRequestV1 && equalTo((HandshakeRequestV1) another);
    }

    @Override
    public Date expMin() {
        return expMin;
    }

    @Override
    public int hashCode() {
        int h = Byte.hashCode(p1) + 177573;
        h += (h << 5) + Byte.hashCode(p2);
        h += (h << 5) + Arrays.hashCode(deviceChallenge);
        h += (h << 5) + Arrays.hashCode(subjectId);
        return h + ((h << 5) + expMin.hashCode());
    }

    @Override
    public byte p1() {
        InitShim shim = this.initShim;
        return shim != null ? shim.p1() : p1;
    }

    @Override
    public byte p2() {
        InitShim shim = this.initShim;
        return shim != null ? shim.p2() : p2;
    }

    @Override
    public byte[] subjectId() {
        return subjectId.clone();
    }

    @Override
    public String toString() {
        return "HandshakeRequestV1{p1=" + (int) p1 + ", p2=" + (int) p2 + ", deviceChallenge="
                + Arrays.toString(deviceChallenge) + ", subjectId=" + Arrays.toString(subjectId) + ", expMin=" + expMin
                + "}";
    }

    public final HandshakeRequestV1 withDeviceChallenge(byte... elements) {
        byte[] newValue = elements.clone();
        return validate(new HandshakeRequestV1(p1, p2, newValue, subjectId, expMin));
    }

    public final HandshakeRequestV1 withExpMin(Date value) {
        if (expMin == value) {
            return this;
        }
        Objects.requireNonNull(value, "expMin");
        return validate(new HandshakeRequestV1(p1, p2, deviceChallenge, subjectId, value));
    }

    public final HandshakeRequestV1 withP1(byte value) {
        if (p1 == value) {
            return this;
        }
        return validate(new HandshakeRequestV1(value, p2, deviceChallenge, subjectId, expMin));
    }

    public final HandshakeRequestV1 withP2(byte value) {
        if (p2 == value) {
            return this;
        }
        return validate(new HandshakeRequestV1(p1, value, deviceChallenge, subjectId, expMin));
    }

    public final HandshakeRequestV1 withSubjectId(byte... elements) {
        byte[] newValue = elements.clone();
        return validate(new HandshakeRequestV1(p1, p2, deviceChallenge, newValue, expMin));
    }

    @Generated(from = "AbstractHandshakeRequestV1", generator = "Immutables")
    public static final class Builder extends HandshakeRequest.HandshakeRequestParser {
        private static final long INIT_BIT_DEVICE_CHALLENGE = 1L;
        private static final long INIT_BIT_EXP_MIN = 4L;
        private static final long INIT_BIT_SUBJECT_ID = 2L;
        private static final long OPT_BIT_P1 = 1L;
        private static final long OPT_BIT_P2 = 2L;
        private byte[] deviceChallenge;
        private Date expMin;
        private long optBits;
        private byte p1;
        private byte p2;
        private byte[] subjectId;
        private long initBits = 7L;

        public final Builder from(Apdu instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private Builder() {}

        public final Builder from(HandshakeRequest instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof Apdu) {
                Apdu apdu = (Apdu) object;
                p1(apdu.p1());
                p2(apdu.p2());
            }
            if (object instanceof HandshakeRequest) {
                HandshakeRequest request = (HandshakeRequest) object;
                expMin(request.expMin());
                deviceChallenge(request.deviceChallenge());
                subjectId(request.subjectId());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_DEVICE_CHALLENGE) != 0L) {
                attributes.add("deviceChallenge");
            }
            if ((initBits & INIT_BIT_SUBJECT_ID) != 0L) {
                attributes.add("subjectId");
            }
            if ((initBits & INIT_BIT_EXP_MIN) != 0L) {
                attributes.add("expMin");
            }
            return "Cannot build HandshakeRequestV1, some of required attributes are not set " + attributes;
        }

        private boolean p1IsSet() {
            return (optBits & OPT_BIT_P1) != 0L;
        }

        private boolean p2IsSet() {
            return (optBits & OPT_BIT_P2) != 0L;
        }

        public HandshakeRequestV1 build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return HandshakeRequestV1.validate(new HandshakeRequestV1(this));
        }

        public final Builder deviceChallenge(byte... elements) {
            deviceChallenge = elements.clone();
            initBits &= ~INIT_BIT_DEVICE_CHALLENGE;
            return this;
        }

        public final Builder expMin(Date expMin) {
            Objects.requireNonNull(expMin, "expMin");
            this.expMin = expMin;
            initBits &= ~INIT_BIT_EXP_MIN;
            return this;
        }

        public final Builder p1(byte p1) {
            this.p1 = p1;
            optBits |= OPT_BIT_P1;
            return this;
        }

        public final Builder p2(byte p2) {
            this.p2 = p2;
            optBits |= OPT_BIT_P2;
            return this;
        }

        public final Builder subjectId(byte... elements) {
            subjectId = elements.clone();
            initBits &= ~INIT_BIT_SUBJECT_ID;
            return this;
        }
    }

    /**
     * Resolves p1 and p2 during construction, falling back to the inherited defaults
     * and detecting initialization cycles.
     */
    @Generated(from = "AbstractHandshakeRequestV1", generator = "Immutables")
    private final class InitShim {
        private byte p1;
        private byte p2;
        private byte p1BuildStage = STAGE_UNINITIALIZED;
        private byte p2BuildStage = STAGE_UNINITIALIZED;

        byte p1() {
            byte stage = this.p1BuildStage;
            if (stage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (stage == STAGE_UNINITIALIZED) {
                this.p1BuildStage = STAGE_INITIALIZING;
                p1 = HandshakeRequestV1.super.p1();
                this.p1BuildStage = STAGE_INITIALIZED;
            }
            return p1;
        }

        byte p2() {
            byte stage = this.p2BuildStage;
            if (stage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (stage == STAGE_UNINITIALIZED) {
                this.p2BuildStage = STAGE_INITIALIZING;
                p2 = HandshakeRequestV1.super.p2();
                this.p2BuildStage = STAGE_INITIALIZED;
            }
            return p2;
        }

        void p1(byte p1) {
            this.p1 = p1;
            p1BuildStage = STAGE_INITIALIZED;
        }

        void p2(byte p2) {
            this.p2 = p2;
            p2BuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (p1BuildStage == STAGE_INITIALIZING) {
                attributes.add("p1");
            }
            if (p2BuildStage == STAGE_INITIALIZING) {
                attributes.add("p2");
            }
            return "Cannot build HandshakeRequestV1, attribute initializers form cycle " + attributes;
        }
    }
}
