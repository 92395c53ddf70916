package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(from = "AbstractLukDeactivationDataPackageV1", generator = "Immutables")
public final class LukDeactivationDataPackageV1 extends AbstractLukDeactivationDataPackageV1 {
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();
    private final byte p1;
    private final byte p2;
    private final byte[] mac;
    private final byte[] atc;
    private final byte[] dataPackageEncrypted;
    private transient volatile long lazyInitBitmap;
    private static final long PAYLOAD_LAZY_INIT_BIT = 0x1L;
    private transient byte[] payload;

    private LukDeactivationDataPackageV1(Builder builder) {
        this.atc = builder.atc;
        this.dataPackageEncrypted = builder.dataPackageEncrypted;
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

    private LukDeactivationDataPackageV1(
            byte p1,
            byte p2,
            byte[] atc,
            byte[] dataPackageEncrypted,
            byte[] mac) {
        this.p1 = p1;
        this.p2 = p2;
        this.atc = atc;
        this.dataPackageEncrypted = dataPackageEncrypted;
        this.mac = mac;
        this.initShim = null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static LukDeactivationDataPackageV1 copyOf(AbstractLukDeactivationDataPackageV1 instance) {
        if (instance instanceof LukDeactivationDataPackageV1) {
            return (LukDeactivationDataPackageV1) instance;
        }
        return LukDeactivationDataPackageV1.builder()
                .from(instance)
                .build();
    }

    private boolean equalTo(LukDeactivationDataPackageV1 another) {
        return p1 == another.p1 &&
                p2 == another.p2 &&
                Arrays.equals(atc, another.atc) &&
                Arrays.equals(dataPackageEncrypted, another.dataPackageEncrypted) &&
                Arrays.equals(mac, another.mac);
    }

    @Override
    public byte[] atc() {
        return atc.clone();
    }

    @Override
    public byte[] dataPackageEncrypted() {
        return dataPackageEncrypted.clone();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof LukDeactivationDataPackageV1 && equalTo((LukDeactivationDataPackageV1) another);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + p1;
        h += (h << 5) + p2;
        h += (h << 5) + Arrays.hashCode(atc);
        h += (h << 5) + Arrays.hashCode(dataPackageEncrypted);
        h += (h << 5) + Arrays.hashCode(mac);
        return h;
    }

    @Override
    public byte[] mac() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.mac().clone()
                : this.mac.clone();
    }

    @Override
    public byte p1() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.p1()
                : this.p1;
    }

    @Override
    public byte p2() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.p2()
                : this.p2;
    }

    @Override
    public byte[] payload() {
        if ((lazyInitBitmap & PAYLOAD_LAZY_INIT_BIT) == 0) {
            synchronized (this) {
                if ((lazyInitBitmap & PAYLOAD_LAZY_INIT_BIT) == 0) {
                    this.payload = Objects.requireNonNull(super.payload(), "payload");
                    lazyInitBitmap |= PAYLOAD_LAZY_INIT_BIT;
                }
            }
        }
        return payload;
    }

    @Override
    public String toString() {
        return "LukDeactivationDataPackageV1{"
                + "p1=" + p1
                + ", p2=" + p2
                + ", atc=" + Arrays.toString(atc)
                + ", dataPackageEncrypted=" + Arrays.toString(dataPackageEncrypted)
                + ", mac=" + Arrays.toString(mac)
                + "}";
    }

    public final LukDeactivationDataPackageV1 withAtc(byte... value) {
        byte[] newValue = value.clone();
        return validate(new LukDeactivationDataPackageV1(p1, p2, newValue, dataPackageEncrypted, mac));
    }

    public final LukDeactivationDataPackageV1 withDataPackageEncrypted(byte... value) {
        byte[] newValue = value.clone();
        return validate(new LukDeactivationDataPackageV1(p1, p2, atc, newValue, mac));
    }

    public final LukDeactivationDataPackageV1 withMac(byte... value) {
        byte[] newValue = value.clone();
        return validate(new LukDeactivationDataPackageV1(p1, p2, atc, dataPackageEncrypted, newValue));
    }

    public final LukDeactivationDataPackageV1 withP1(byte value) {
        if (this.p1 == value) return this;
        return validate(new LukDeactivationDataPackageV1(value, p2, atc, dataPackageEncrypted, mac));
    }

    public final LukDeactivationDataPackageV1 withP2(byte value) {
        if (this.p2 == value) return this;
        return validate(new LukDeactivationDataPackageV1(p1, value, atc, dataPackageEncrypted, mac));
    }

    private static LukDeactivationDataPackageV1 validate(LukDeactivationDataPackageV1 instance) {
        instance.check();
        return instance;
    }

    /**
     * Resolves attribute defaults during construction and reports initializers that depend on each other in a cycle.
     */
    @Generated(from = "AbstractLukDeactivationDataPackageV1", generator = "Immutables")
    private final class InitShim {
        private byte p1;
        private byte p1BuildStage = STAGE_UNINITIALIZED;

        byte p1() {
            if (p1BuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (p1BuildStage == STAGE_UNINITIALIZED) {
                p1BuildStage = STAGE_INITIALIZING;
                this.p1 = LukDeactivationDataPackageV1.super.p1();
                p1BuildStage = STAGE_INITIALIZED;
            }
            return this.p1;
        }

        void p1(byte p1) {
            this.p1 = p1;
            p1BuildStage = STAGE_INITIALIZED;
        }

        private byte p2;
        private byte p2BuildStage = STAGE_UNINITIALIZED;

        byte p2() {
            if (p2BuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (p2BuildStage == STAGE_UNINITIALIZED) {
                p2BuildStage = STAGE_INITIALIZING;
                this.p2 = LukDeactivationDataPackageV1.super.p2();
                p2BuildStage = STAGE_INITIALIZED;
            }
            return this.p2;
        }

        void p2(byte p2) {
            this.p2 = p2;
            p2BuildStage = STAGE_INITIALIZED;
        }

        private byte[] mac;
        private byte macBuildStage = STAGE_UNINITIALIZED;

        byte[] mac() {
            if (macBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (macBuildStage == STAGE_UNINITIALIZED) {
                macBuildStage = STAGE_INITIALIZING;
                this.mac = LukDeactivationDataPackageV1.super.mac().clone();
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
            return "Cannot build LukDeactivationDataPackageV1, attribute initializers form cycle " + attributes;
        }
    }

    @Generated(from = "AbstractLukDeactivationDataPackageV1", generator = "Immutables")
    public static final class Builder extends AbstractLukDeactivationDataPackageV1.Parser {
        private static final long INIT_BIT_ATC = 0x1L;
        private static final long INIT_BIT_DATA_PACKAGE_ENCRYPTED = 0x2L;
        private static final long OPT_BIT_P1 = 0x1L;
        private static final long OPT_BIT_P2 = 0x2L;
        private long initBits = 0x3L;
        private long optBits;

        private byte p1;
        private byte p2;
        private byte[] mac;
        private byte[] atc;
        private byte[] dataPackageEncrypted;

        private Builder() {
        }

        public final Builder from(AbstractLukDeactivationDataPackageV1 instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        public final Builder from(ApduCommand.LukDeactivationKeyParams instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof ApduCommand.LukDeactivationKeyParams) {
                ApduCommand.LukDeactivationKeyParams instance = (ApduCommand.LukDeactivationKeyParams) object;
                p1(instance.p1());
                p2(instance.p2());
            }
            if (object instanceof AbstractLukDeactivationDataPackageV1) {
                DataPackageMessage instance = (AbstractLukDeactivationDataPackageV1) object;
                atc(instance.atc());
                mac(instance.mac());
                dataPackageEncrypted(instance.dataPackageEncrypted());
            }
        }

        @Override
        public final Builder p1(byte p1) {
            this.p1 = p1;
            optBits |= OPT_BIT_P1;
            return this;
        }

        @Override
        public final Builder p2(byte p2) {
            this.p2 = p2;
            optBits |= OPT_BIT_P2;
            return this;
        }

        @Override
        public final Builder mac(byte... mac) {
            this.mac = mac.clone();
            return this;
        }

        @Override
        public final Builder atc(byte... atc) {
            this.atc = atc.clone();
            initBits &= ~INIT_BIT_ATC;
            return this;
        }

        @Override
        public final Builder dataPackageEncrypted(byte... dataPackageEncrypted) {
            this.dataPackageEncrypted = dataPackageEncrypted.clone();
            initBits &= ~INIT_BIT_DATA_PACKAGE_ENCRYPTED;
            return this;
        }

        @Override
        public LukDeactivationDataPackageV1 build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return validate(new LukDeactivationDataPackageV1(this));
        }

        private boolean p1IsSet() {
            return (optBits & OPT_BIT_P1) != 0;
        }

        private boolean p2IsSet() {
            return (optBits & OPT_BIT_P2) != 0;
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ATC) != 0) attributes.add("atc");
            if ((initBits & INIT_BIT_DATA_PACKAGE_ENCRYPTED) != 0) attributes.add("dataPackageEncrypted");
            return "Cannot build LukDeactivationDataPackageV1, some of required attributes are not set " + attributes;
        }
    }
}
