package com.dramevik.keyless.core.vehicle.message.decryption;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(
        from = "AbstractDecryptionRequestV1",
        generator = "Immutables")
public final class DecryptionRequest2 extends ChallengeRequest {
  private final byte p1;
  private final byte p2;
  private final byte[] deviceChallenge;
  private final byte[] subjectId;
  private final Date expMin;

  private DecryptionRequest2(DecryptionRequestBuilder builder) {
    this.deviceChallenge = builder.deviceChallenge;
    this.subjectId = builder.subjectId;
    this.expMin = builder.expMin;
    if (builder.p1IsSet()) {
      initShim.p1(builder.p1);
    }
    if (builder.p2IsSet()) {
      initShim.p2(builder.p2);
    }
    this.p1 = initShim.p1();
    this.p2 = initShim.p2();
    this.initShim = null;
  }

  private DecryptionRequest2(
      byte p1,
      byte p2,
      byte[] deviceChallenge,
      byte[] subjectId,
      Date expMin) {
    this.p1 = p1;
    this.p2 = p2;
    this.deviceChallenge = deviceChallenge;
    this.subjectId = subjectId;
    this.expMin = expMin;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves the default values of p1 and p2 while the instance is being built
   * and detects initializers that depend on each other.
   */
  @Generated(
          from = "AbstractDecryptionRequestV1",
          generator = "Immutables")
  private final class InitShim {
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_INITIALIZED = 1;
    private byte p1BuildStage = STAGE_UNINITIALIZED;
    private byte p1;

    byte p1() {
      if (this.p1BuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (this.p1BuildStage == STAGE_UNINITIALIZED) {
        this.p1BuildStage = STAGE_INITIALIZING;
        this.p1 = DecryptionRequest2.super.p1();
        this.p1BuildStage = STAGE_INITIALIZED;
      }
      return this.p1;
    }

    void p1(byte p1) {
      this.p1 = p1;
      this.p1BuildStage = STAGE_INITIALIZED;
    }

    private byte p2BuildStage = STAGE_UNINITIALIZED;
    private byte p2;

    byte p2() {
      if (this.p2BuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (this.p2BuildStage == STAGE_UNINITIALIZED) {
        this.p2BuildStage = STAGE_INITIALIZING;
        this.p2 = DecryptionRequest2.super.p2();
        this.p2BuildStage = STAGE_INITIALIZED;
      }
      return this.p2;
    }

    void p2(byte p2) {
      this.p2 = p2;
      this.p2BuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (p1BuildStage == STAGE_INITIALIZING) attributes.add("p1");
      if (p2BuildStage == STAGE_INITIALIZING) attributes.add("p2");
      return "Cannot build DecryptionRequestV1, attribute initializers form cycle " + attributes;
    }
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
  public byte[] deviceChallenge() {
    return deviceChallenge.clone();
  }

  @Override
  public byte[] subjectId() {
    return subjectId.clone();
  }

  @Override
  public Date expMin() {
    return expMin;
  }

  public final DecryptionRequest2 withP1(byte value) {
    if (this.p1 == value) return this;
    return validate(new DecryptionRequest2(value, this.p2, this.deviceChallenge, this.subjectId, this.expMin));
  }

  public final DecryptionRequest2 withP2(byte value) {
    if (this.p2 == value) return this;
    return validate(new DecryptionRequest2(this.p1, value, this.deviceChallenge, this.subjectId, this.expMin));
  }

  public final DecryptionRequest2 withDeviceChallenge(byte... value) {
    byte[] newValue = value.clone();
    return validate(new DecryptionRequest2(this.p1, this.p2, newValue, this.subjectId, this.expMin));
  }

  public final DecryptionRequest2 withSubjectId(byte... value) {
    byte[] newValue = value.clone();
    return validate(new DecryptionRequest2(this.p1, this.p2, this.deviceChallenge, newValue, this.expMin));
  }

  public final DecryptionRequest2 withExpMin(Date value) {
    if (this.expMin == value) return this;
    Date newValue = Objects.requireNonNull(value, "expMin");
    return validate(new DecryptionRequest2(this.p1, this.p2, this.deviceChallenge, this.subjectId, newValue));
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof DecryptionRequest2
        && equalTo((DecryptionRequest2) another);
  }

  private boolean equalTo(DecryptionRequest2 another) {
    return p1 == another.p1
        && p2 == another.p2
        && Arrays.equals(deviceChallenge, another.deviceChallenge)
        && Arrays.equals(subjectId, another.subjectId)
        && expMin.equals(another.expMin);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Byte.hashCode(p1);
    h += (h << 5) + Byte.hashCode(p2);
    h += (h << 5) + Arrays.hashCode(deviceChallenge);
    h += (h << 5) + Arrays.hashCode(subjectId);
    h += (h << 5) + expMin.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DecryptionRequestV1{p1=" + (int) p1
        + ", p2=" + (int) p2
        + ", deviceChallenge=" + Arrays.toString(deviceChallenge)
        + ", subjectId=" + Arrays.toString(subjectId)
        + ", expMin=" + expMin
        + "}";
  }

  @SuppressWarnings("ImmutablesValidation")
  private static DecryptionRequest2 validate(DecryptionRequest2 instance) {
    instance.validate();
    instance.check();
    return instance;
  }

  public static DecryptionRequestBuilder builder() {
    return new DecryptionRequestBuilder();
  }

  public static DecryptionRequest2 copyOf(ChallengeRequest instance) {
    if (instance instanceof DecryptionRequest2) {
      return (DecryptionRequest2) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  @Generated(
          from = "AbstractDecryptionRequestV1",
          generator = "Immutables")
  public static final class DecryptionRequestBuilder extends ChallengeRequest.ChallengeRequestParser {
    private static final long INIT_BIT_DEVICE_CHALLENGE = 0x1L;
    private static final long INIT_BIT_SUBJECT_ID = 0x2L;
    private static final long INIT_BIT_EXP_MIN = 0x4L;
    private static final long OPT_BIT_P1 = 0x1L;
    private static final long OPT_BIT_P2 = 0x2L;
    private long optBits;
    private long initBits = 0x7L;
    private byte p1;
    private byte p2;
    private byte[] deviceChallenge;
    private byte[] subjectId;
    private Date expMin;

    private DecryptionRequestBuilder() {
    }

    public final DecryptionRequestBuilder from(MessageHeader.MessageHeaderBuilder instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final DecryptionRequestBuilder from(ChallengeRequest instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof MessageHeader.MessageHeaderBuilder) {
        MessageHeader.MessageHeaderBuilder instance = (MessageHeader.MessageHeaderBuilder) object;
        p1(instance.p1());
        p2(instance.p2());
      }
      if (object instanceof ChallengeRequest) {
        ChallengeRequest instance = (ChallengeRequest) object;
        expMin(instance.expMin());
        deviceChallenge(instance.deviceChallenge());
        subjectId(instance.subjectId());
      }
    }

    public final DecryptionRequestBuilder p1(byte p1) {
      this.p1 = p1;
      optBits |= OPT_BIT_P1;
      return this;
    }

    public final DecryptionRequestBuilder p2(byte p2) {
      this.p2 = p2;
      optBits |= OPT_BIT_P2;
      return this;
    }

    public final DecryptionRequestBuilder deviceChallenge(byte... deviceChallenge) {
      this.deviceChallenge = deviceChallenge.clone();
      initBits &= ~INIT_BIT_DEVICE_CHALLENGE;
      return this;
    }

    public final DecryptionRequestBuilder subjectId(byte... subjectId) {
      this.subjectId = subjectId.clone();
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    public final DecryptionRequestBuilder expMin(Date expMin) {
      this.expMin = Objects.requireNonNull(expMin, "expMin");
      initBits &= ~INIT_BIT_EXP_MIN;
      return this;
    }

    private boolean p1IsSet() {
      return (optBits & OPT_BIT_P1) != 0;
    }

    private boolean p2IsSet() {
      return (optBits & OPT_BIT_P2) != 0;
    }

    public DecryptionRequest2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return DecryptionRequest2.validate(new DecryptionRequest2(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DEVICE_CHALLENGE) != 0) attributes.add("deviceChallenge");
      if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
      if ((initBits & INIT_BIT_EXP_MIN) != 0) attributes.add("expMin");
      return "Cannot build DecryptionRequestV1, some of required attributes are not set " + attributes;
    }
  }
}
