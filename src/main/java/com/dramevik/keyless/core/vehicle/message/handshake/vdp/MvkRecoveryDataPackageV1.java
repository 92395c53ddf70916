package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MacMessage}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code MvkRecoveryDataPackageV1.builder()}.
 */
@Generated(from = "AbstractMvkRecoveryDataPackageV1", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
public final class MvkRecoveryDataPackageV1 extends MacMessage {
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private final byte p1;
  private final byte p2;
  private final byte[] dataPackageEncrypted;
  private final byte[] mac;

  private MvkRecoveryDataPackageV1(Builder builder) {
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

  private MvkRecoveryDataPackageV1(
      byte p1,
      byte p2,
      byte[] dataPackageEncrypted,
      byte[] mac) {
    this.p1 = p1;
    this.p2 = p2;
    this.dataPackageEncrypted = dataPackageEncrypted;
    this.mac = mac;
    this.initShim = null;
  }

  private final class InitShim {
    private byte p1BuildStage = STAGE_UNINITIALIZED;
    private byte p1;

    byte p1() {
      if (p1BuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (p1BuildStage == STAGE_UNINITIALIZED) {
        p1BuildStage = STAGE_INITIALIZING;
        this.p1 = MvkRecoveryDataPackageV1.super.p1();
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
        this.p2 = MvkRecoveryDataPackageV1.super.p2();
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
        this.mac = MvkRecoveryDataPackageV1.super.mac().clone();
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
      return "Cannot build MvkRecoveryDataPackageV1, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code p1} attribute
   */
  @Override
  public byte p1() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.p1()
        : this.p1;
  }

  /**
   * @return The value of the {@code p2} attribute
   */
  @Override
  public byte p2() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.p2()
        : this.p2;
  }

  /**
   * @return The value of the {@code dataPackageEncrypted} attribute
   */
  @Override
  public byte[] dataPackageEncrypted() {
    return dataPackageEncrypted.clone();
  }

  /**
   * @return The value of the {@code mac} attribute
   */
  @Override
  public byte[] mac() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.mac().clone()
        : this.mac.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage#p1() p1} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for p1
   * @return A modified copy of the {@code this} object
   */
  public final MvkRecoveryDataPackageV1 withP1(byte value) {
    if (this.p1 == value) return this;
    return validate(new MvkRecoveryDataPackageV1(value, this.p2, this.dataPackageEncrypted, this.mac));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage#p2() p2} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for p2
   * @return A modified copy of the {@code this} object
   */
  public final MvkRecoveryDataPackageV1 withP2(byte value) {
    if (this.p2 == value) return this;
    return validate(new MvkRecoveryDataPackageV1(this.p1, value, this.dataPackageEncrypted, this.mac));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage#dataPackageEncrypted() dataPackageEncrypted} attribute.
   * @param value A new value for dataPackageEncrypted
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("MutableMethodReturnType")
  public final MvkRecoveryDataPackageV1 withDataPackageEncrypted(byte... value) {
    byte[] newValue = value.clone();
    return validate(new MvkRecoveryDataPackageV1(this.p1, this.p2, newValue, this.mac));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage#mac() mac} attribute.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  @Override
  @SuppressWarnings("MutableMethodReturnType")
  public final MvkRecoveryDataPackageV1 withMac(byte... value) {
    byte[] newValue = value.clone();
    return validate(new MvkRecoveryDataPackageV1(this.p1, this.p2, this.dataPackageEncrypted, newValue));
  }

  /**
   * This instance is equal to all instances of {@code MvkRecoveryDataPackageV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof MvkRecoveryDataPackageV1
        && equalTo((MvkRecoveryDataPackageV1) another);
  }

  private boolean equalTo(MvkRecoveryDataPackageV1 another) {
    return p1 == another.p1
        && p2 == another.p2
        && Arrays.equals(dataPackageEncrypted, another.dataPackageEncrypted)
        && Arrays.equals(mac, another.mac);
  }

  /**
   * Computes a hash code from attributes: {@code p1}, {@code p2}, {@code dataPackageEncrypted}, {@code mac}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Byte.hashCode(p1);
    h += (h << 5) + Byte.hashCode(p2);
    h += (h << 5) + Arrays.hashCode(dataPackageEncrypted);
    h += (h << 5) + Arrays.hashCode(mac);
    return h;
  }

  /**
   * Prints the immutable value {@code MvkRecoveryDataPackageV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MvkRecoveryDataPackageV1{"
        + "p1=" + p1
        + ", p2=" + p2
        + ", dataPackageEncrypted=" + Arrays.toString(dataPackageEncrypted)
        + ", mac=" + Arrays.toString(mac)
        + "}";
  }


  private static MvkRecoveryDataPackageV1 validate(MvkRecoveryDataPackageV1 instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link MacMessage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MvkRecoveryDataPackageV1 instance
   */
  public static MvkRecoveryDataPackageV1 copyOf(MacMessage instance) {
    if (instance instanceof MvkRecoveryDataPackageV1) {
      return (MvkRecoveryDataPackageV1) instance;
    }
    return MvkRecoveryDataPackageV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link MvkRecoveryDataPackageV1 MvkRecoveryDataPackageV1}.
   * @return A new MvkRecoveryDataPackageV1 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link MvkRecoveryDataPackageV1 MvkRecoveryDataPackageV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "AbstractMvkRecoveryDataPackageV1", generator = "Immutables")
  public static final class Builder extends MacMessage.Parser {
    private static final long INIT_BIT_DATA_PACKAGE_ENCRYPTED = 0x1L;
    private static final long OPT_BIT_P1 = 0x1L;
    private static final long OPT_BIT_P2 = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private byte p1;
    private byte p2;
    private byte[] dataPackageEncrypted;
    private byte[] mac;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MacMessage} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(MacMessage instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code LukDeactivationKeyParams} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LukDeactivationKeyParams instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof LukDeactivationKeyParams) {
        LukDeactivationKeyParams instance = (LukDeactivationKeyParams) object;
        p1(instance.p1());
        p2(instance.p2());
      }
      if (object instanceof MacMessage) {
        MacMessage instance = (MacMessage) object;
        mac(instance.mac());
        dataPackageEncrypted(instance.dataPackageEncrypted());
      }
    }

    /**
     * Initializes the value for the {@link MacMessage#p1() p1} attribute.
     * @param p1 The value for p1 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder p1(byte p1) {
      this.p1 = p1;
      optBits |= OPT_BIT_P1;
      return this;
    }

    /**
     * Initializes the value for the {@link MacMessage#p2() p2} attribute.
     * @param p2 The value for p2 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder p2(byte p2) {
      this.p2 = p2;
      optBits |= OPT_BIT_P2;
      return this;
    }

    /**
     * Initializes the value for the {@link MacMessage#dataPackageEncrypted() dataPackageEncrypted} attribute.
     * @param dataPackageEncrypted The value for dataPackageEncrypted 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public final Builder dataPackageEncrypted(byte... dataPackageEncrypted) {
      this.dataPackageEncrypted = dataPackageEncrypted.clone();
      initBits &= ~INIT_BIT_DATA_PACKAGE_ENCRYPTED;
      return this;
    }

    /**
     * Initializes the value for the {@link MacMessage#mac() mac} attribute.
     * @param mac The value for mac 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public final Builder mac(byte... mac) {
      this.mac = mac.clone();
      return this;
    }

    /**
     * Builds a new {@link MvkRecoveryDataPackageV1 MvkRecoveryDataPackageV1}.
     * @return An immutable instance of MvkRecoveryDataPackageV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public MvkRecoveryDataPackageV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return MvkRecoveryDataPackageV1.validate(new MvkRecoveryDataPackageV1(this));
    }

    private boolean p1IsSet() {
      return (optBits & OPT_BIT_P1) != 0;
    }

    private boolean p2IsSet() {
      return (optBits & OPT_BIT_P2) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DATA_PACKAGE_ENCRYPTED) != 0) attributes.add("dataPackageEncrypted");
      return "Cannot build MvkRecoveryDataPackageV1, some of required attributes are not set " + attributes;
    }
  }
}
