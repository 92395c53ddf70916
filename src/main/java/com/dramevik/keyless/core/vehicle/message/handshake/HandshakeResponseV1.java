package com.dramevik.keyless.core.vehicle.message.handshake;

import com.dramevik.keyless.core.vehicle.message.CryptogramFields;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HandshakeResponse}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code HandshakeResponseV1.builder()}.
 */
@Generated(from = "AbstractHandshakeResponseV1", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
public final class HandshakeResponseV1 extends HandshakeResponse {
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private final int serviceKeyId;
  private final byte[] atc;
  private final byte[] exp;
  private final byte[] mac;

  private HandshakeResponseV1(Builder builder) {
    this.serviceKeyId = builder.serviceKeyId;
    if (builder.atc != null) {
      initShim.atc(builder.atc);
    }
    if (builder.exp != null) {
      initShim.exp(builder.exp);
    }
    if (builder.mac != null) {
      initShim.mac(builder.mac);
    }
    this.atc = initShim.atc();
    this.exp = initShim.exp();
    this.mac = initShim.mac();
    this.initShim = null;
  }

  private HandshakeResponseV1(byte[] atc, byte[] exp, byte[] mac, int serviceKeyId) {
    this.atc = atc;
    this.exp = exp;
    this.mac = mac;
    this.serviceKeyId = serviceKeyId;
    this.initShim = null;
  }

  private final class InitShim {
    private byte atcBuildStage = STAGE_UNINITIALIZED;
    private byte[] atc;

    byte[] atc() {
      if (atcBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (atcBuildStage == STAGE_UNINITIALIZED) {
        atcBuildStage = STAGE_INITIALIZING;
        this.atc = HandshakeResponseV1.super.atc().clone();
        atcBuildStage = STAGE_INITIALIZED;
      }
      return this.atc;
    }

    void atc(byte[] atc) {
      this.atc = atc;
      atcBuildStage = STAGE_INITIALIZED;
    }
    private byte expBuildStage = STAGE_UNINITIALIZED;
    private byte[] exp;

    byte[] exp() {
      if (expBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (expBuildStage == STAGE_UNINITIALIZED) {
        expBuildStage = STAGE_INITIALIZING;
        this.exp = HandshakeResponseV1.super.exp().clone();
        expBuildStage = STAGE_INITIALIZED;
      }
      return this.exp;
    }

    void exp(byte[] exp) {
      this.exp = exp;
      expBuildStage = STAGE_INITIALIZED;
    }
    private byte macBuildStage = STAGE_UNINITIALIZED;
    private byte[] mac;

    byte[] mac() {
      if (macBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (macBuildStage == STAGE_UNINITIALIZED) {
        macBuildStage = STAGE_INITIALIZING;
        this.mac = HandshakeResponseV1.super.mac().clone();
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
      if (atcBuildStage == STAGE_INITIALIZING) attributes.add("atc");
      if (expBuildStage == STAGE_INITIALIZING) attributes.add("exp");
      if (macBuildStage == STAGE_INITIALIZING) attributes.add("mac");
      return "Cannot build HandshakeResponseV1, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code atc} attribute
   */
  @Override
  public byte[] atc() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.atc().clone()
        : this.atc.clone();
  }

  /**
   * @return The value of the {@code exp} attribute
   */
  @Override
  public byte[] exp() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.exp().clone()
        : this.exp.clone();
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
   * @return The value of the {@code serviceKeyId} attribute
   */
  @Override
  public int serviceKeyId() {
    return serviceKeyId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HandshakeResponse#atc() atc} attribute.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("MutableMethodReturnType")
  public final HandshakeResponseV1 withAtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new HandshakeResponseV1(newValue, this.exp, this.mac, this.serviceKeyId));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HandshakeResponse#exp() exp} attribute.
   * @param value A new value for exp
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("MutableMethodReturnType")
  public final HandshakeResponseV1 withExp(byte... value) {
    byte[] newValue = value.clone();
    return validate(new HandshakeResponseV1(this.atc, newValue, this.mac, this.serviceKeyId));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HandshakeResponse#mac() mac} attribute.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  @Override
  @SuppressWarnings("MutableMethodReturnType")
  public final HandshakeResponseV1 withMac(byte... value) {
    byte[] newValue = value.clone();
    return validate(new HandshakeResponseV1(this.atc, this.exp, newValue, this.serviceKeyId));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HandshakeResponse#serviceKeyId() serviceKeyId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceKeyId
   * @return A modified copy of the {@code this} object
   */
  public final HandshakeResponseV1 withServiceKeyId(int value) {
    if (this.serviceKeyId == value) return this;
    return validate(new HandshakeResponseV1(this.atc, this.exp, this.mac, value));
  }

  /**
   * This instance is equal to all instances of {@code HandshakeResponseV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof HandshakeResponseV1
        && equalTo((HandshakeResponseV1) another);
  }

  private boolean equalTo(HandshakeResponseV1 another) {
    return Arrays.equals(atc, another.atc)
        && Arrays.equals(exp, another.exp)
        && Arrays.equals(mac, another.mac)
        && serviceKeyId == another.serviceKeyId;
  }

  /**
   * Computes a hash code from attributes: {@code atc}, {@code exp}, {@code mac}, {@code serviceKeyId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Arrays.hashCode(atc);
    h += (h << 5) + Arrays.hashCode(exp);
    h += (h << 5) + Arrays.hashCode(mac);
    h += (h << 5) + serviceKeyId;
    return h;
  }

  /**
   * Prints the immutable value {@code HandshakeResponseV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "HandshakeResponseV1{"
        + "atc=" + Arrays.toString(atc)
        + ", exp=" + Arrays.toString(exp)
        + ", mac=" + Arrays.toString(mac)
        + ", serviceKeyId=" + serviceKeyId
        + "}";
  }


  private static HandshakeResponseV1 validate(HandshakeResponseV1 instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link HandshakeResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HandshakeResponseV1 instance
   */
  public static HandshakeResponseV1 copyOf(HandshakeResponse instance) {
    if (instance instanceof HandshakeResponseV1) {
      return (HandshakeResponseV1) instance;
    }
    return HandshakeResponseV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link HandshakeResponseV1 HandshakeResponseV1}.
   * @return A new HandshakeResponseV1 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link HandshakeResponseV1 HandshakeResponseV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "AbstractHandshakeResponseV1", generator = "Immutables")
  public static final class Builder extends HandshakeResponse.HandshakeResponseParser {
    private static final long INIT_BIT_SERVICE_KEY_ID = 0x1L;
    private long initBits = 0x1L;

    private byte[] atc;
    private byte[] exp;
    private byte[] mac;
    private int serviceKeyId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HandshakeResponse} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(HandshakeResponse instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CryptogramFields} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CryptogramFields instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof CryptogramFields) {
        CryptogramFields instance = (CryptogramFields) object;
        exp(instance.exp());
        atc(instance.atc());
        mac(instance.mac());
      }
      if (object instanceof HandshakeResponse) {
        HandshakeResponse instance = (HandshakeResponse) object;
        serviceKeyId(instance.serviceKeyId());
      }
    }

    /**
     * Initializes the value for the {@link HandshakeResponse#atc() atc} attribute.
     * @param atc The value for atc 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder atc(byte... atc) {
      this.atc = atc.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link HandshakeResponse#exp() exp} attribute.
     * @param exp The value for exp 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder exp(byte... exp) {
      this.exp = exp.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link HandshakeResponse#mac() mac} attribute.
     * @param mac The value for mac 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mac(byte... mac) {
      this.mac = mac.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link HandshakeResponse#serviceKeyId() serviceKeyId} attribute.
     * @param serviceKeyId The value for serviceKeyId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder serviceKeyId(int serviceKeyId) {
      this.serviceKeyId = serviceKeyId;
      initBits &= ~INIT_BIT_SERVICE_KEY_ID;
      return this;
    }

    /**
     * Builds a new {@link HandshakeResponseV1 HandshakeResponseV1}.
     * @return An immutable instance of HandshakeResponseV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public HandshakeResponseV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return HandshakeResponseV1.validate(new HandshakeResponseV1(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVICE_KEY_ID) != 0) attributes.add("serviceKeyId");
      return "Cannot build HandshakeResponseV1, some of required attributes are not set " + attributes;
    }
  }
}
