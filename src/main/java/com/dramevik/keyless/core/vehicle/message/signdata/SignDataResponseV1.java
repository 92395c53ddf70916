package com.dramevik.keyless.core.vehicle.message.signdata;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.dramevik.keyless.core.vehicle.message.CryptogramFields;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link SignDataResponse}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code SignDataResponseV1.builder()}.
 */
@SuppressWarnings({"all"})
@Generated(from = "AbstractSignDataResponseV1", generator = "Immutables")
@SuppressFBWarnings
public final class SignDataResponseV1 extends SignDataResponse {
  private final int serviceKeyId;
  private final byte[] payload;
  private final byte atc[];
  private final byte exp[];
  private final byte mac[];
  private final byte deviceChallenge[];

  private SignDataResponseV1(SignDataResponseV1.Builder builder) {
    this.serviceKeyId = builder.serviceKeyId;
    this.payload = builder.payload != null
        ? builder.payload
        : null;
    if (builder.atc != null) {
      initShim.atc(builder.atc);
    }
    if (builder.exp != null) {
      initShim.exp(builder.exp);
    }
    if (builder.mac != null) {
      initShim.mac(builder.mac);
    }
    if (builder.deviceChallenge != null) {
      initShim.deviceChallenge(builder.deviceChallenge);
    }
    this.atc = initShim.atc();
    this.exp = initShim.exp();
    this.mac = initShim.mac();
    this.deviceChallenge = initShim.deviceChallenge();
    this.initShim = null;
  }

  private SignDataResponseV1(
      byte atc[],
      byte exp[],
      byte mac[],
      int serviceKeyId,
      byte deviceChallenge[],
      byte payload[]) {
    this.atc = atc;
    this.exp = exp;
    this.mac = mac;
    this.serviceKeyId = serviceKeyId;
    this.deviceChallenge = deviceChallenge;
    this.payload = payload;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractSignDataResponseV1", generator = "Immutables")
  private final class InitShim {
    private byte atcBuildStage = STAGE_UNINITIALIZED;
    private byte[] atc;

    byte[] atc() {
      if (atcBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (atcBuildStage == STAGE_UNINITIALIZED) {
        atcBuildStage = STAGE_INITIALIZING;
        this.atc = SignDataResponseV1.super.atc().clone();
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
        this.exp = SignDataResponseV1.super.exp().clone();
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
        this.mac = SignDataResponseV1.super.mac().clone();
        macBuildStage = STAGE_INITIALIZED;
      }
      return this.mac;
    }

    void mac(byte[] mac) {
      this.mac = mac;
      macBuildStage = STAGE_INITIALIZED;
    }

    private byte deviceChallengeBuildStage = STAGE_UNINITIALIZED;
    private byte[] deviceChallenge;

    byte[] deviceChallenge() {
      if (deviceChallengeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (deviceChallengeBuildStage == STAGE_UNINITIALIZED) {
        deviceChallengeBuildStage = STAGE_INITIALIZING;
        this.deviceChallenge = SignDataResponseV1.super.deviceChallenge().clone();
        deviceChallengeBuildStage = STAGE_INITIALIZED;
      }
      return this.deviceChallenge;
    }

    void deviceChallenge(byte[] deviceChallenge) {
      this.deviceChallenge = deviceChallenge;
      deviceChallengeBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (atcBuildStage == STAGE_INITIALIZING) attributes.add("atc");
      if (expBuildStage == STAGE_INITIALIZING) attributes.add("exp");
      if (macBuildStage == STAGE_INITIALIZING) attributes.add("mac");
      if (deviceChallengeBuildStage == STAGE_INITIALIZING) attributes.add("deviceChallenge");
      return "Cannot build SignDataResponseV1, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code atc} attribute
   */
  @Override
  
  public byte[] atc() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.atc().clone()
        : this.atc.clone();
  }

  /**
   * @return The value of the {@code exp} attribute
   */
  @Override
  
  public byte[] exp() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.exp().clone()
        : this.exp.clone();
  }

  /**
   * @return The value of the {@code mac} attribute
   */
  @Override
  
  public byte[] mac() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.mac().clone()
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
   * @return The value of the {@code deviceChallenge} attribute
   */
  @Override
  
  public byte[] deviceChallenge() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.deviceChallenge().clone()
        : this.deviceChallenge.clone();
  }

  /**
   * Binary payload data.
   * @return The value of the {@code payload} attribute
   */
  @Override
  public byte[] payload() {
    return payload.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#atc() atc} attribute.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  public final SignDataResponseV1 withAtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new SignDataResponseV1(newValue, this.exp, this.mac, this.serviceKeyId, this.deviceChallenge, this.payload));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#deviceChallenge() deviceChallenge} attribute.
   * @param value A new value for deviceChallenge
   * @return A modified copy of the {@code this} object
   */
  public final SignDataResponseV1 withDeviceChallenge(byte... value) {
    byte[] newValue = value.clone();
    return validate(new SignDataResponseV1(this.atc, this.exp, this.mac, this.serviceKeyId, newValue, this.payload));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#exp() exp} attribute.
   * @param value A new value for exp
   * @return A modified copy of the {@code this} object
   */
  public final SignDataResponseV1 withExp(byte... value) {
    byte[] newValue = value.clone();
    return validate(new SignDataResponseV1(this.atc, newValue, this.mac, this.serviceKeyId, this.deviceChallenge, this.payload));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#mac() mac} attribute.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  @Override
  public final SignDataResponseV1 withMac(byte... value) {
    byte[] newValue = value.clone();
    return validate(new SignDataResponseV1(this.atc, this.exp, newValue, this.serviceKeyId, this.deviceChallenge, this.payload));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#serviceKeyId() serviceKeyId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceKeyId
   * @return A modified copy or the {@code this} object
   */
  public final SignDataResponseV1 withServiceKeyId(int value) {
    if (this.serviceKeyId == value) return this;
    return validate(new SignDataResponseV1(this.atc, this.exp, this.mac, value, this.deviceChallenge, this.payload));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignDataResponse#payload() payload} attribute.
   * @param value A new value for payload
   * @return A modified copy of the {@code this} object
   */
  public final SignDataResponseV1 withPayload(byte... value) {
    byte[] newValue = value.clone();
    return validate(new SignDataResponseV1(this.atc, this.exp, this.mac, this.serviceKeyId, this.deviceChallenge, newValue));
  }

  /**
   * This instance is equal to all instances of {@code SignDataResponseV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof SignDataResponseV1
        && equalTo((SignDataResponseV1) another);
  }

  private boolean equalTo(SignDataResponseV1 another) {
    return Arrays.equals(atc, another.atc)
        && Arrays.equals(exp, another.exp)
        && Arrays.equals(mac, another.mac)
        && serviceKeyId == another.serviceKeyId
        && Arrays.equals(deviceChallenge, another.deviceChallenge)
        && Arrays.equals(payload, another.payload);
  }

  /**
   * Computes a hash code from attributes: {@code atc}, {@code exp}, {@code mac}, {@code serviceKeyId}, {@code deviceChallenge}, {@code payload}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Arrays.hashCode(atc);
    h += (h << 5) + Arrays.hashCode(exp);
    h += (h << 5) + Arrays.hashCode(mac);
    h += (h << 5) + serviceKeyId;
    h += (h << 5) + Arrays.hashCode(deviceChallenge);
    h += (h << 5) + Arrays.hashCode(payload);
    return h;
  }

  /**
   * Prints the immutable value {@code SignDataResponseV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "SignDataResponseV1{"
        + "atc=" + (Arrays.toString(atc))
        + ", exp=" + (Arrays.toString(exp))
        + ", mac=" + (Arrays.toString(mac))
        + ", serviceKeyId=" + serviceKeyId
        + ", deviceChallenge=" + (Arrays.toString(deviceChallenge))
        + ", payload=" + (Arrays.toString(payload))
        + "}";
  }

  private static SignDataResponseV1 validate(SignDataResponseV1 instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link SignDataResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SignDataResponse instance
   */
  public static SignDataResponseV1 copyOf(SignDataResponse instance) {
    if (instance instanceof SignDataResponseV1) {
      return (SignDataResponseV1) instance;
    }
    return SignDataResponseV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link SignDataResponseV1 SignDataResponseV1}.
   * <pre>
   * SignDataResponseV1.builder()
   *    .serviceKeyId(int) // required {@link SignDataResponse#serviceKeyId() serviceKeyId}
   *    .payload(byte[]) // required {@link SignDataResponse#payload() payload}
   *    .atc(byte[]) // optional {@link SignDataResponse#atc() atc}
   *    .exp(byte[]) // optional {@link SignDataResponse#exp() exp}
   *    .mac(byte[]) // optional {@link SignDataResponse#mac() mac}
   *    .deviceChallenge(byte[]) // optional {@link SignDataResponse#deviceChallenge() deviceChallenge}
   *    .build();
   * </pre>
   * @return A new SignDataResponseV1 builder
   */
  public static SignDataResponseV1.Builder builder() {
    return new SignDataResponseV1.Builder();
  }

  /**
   * Builds instances of type {@link SignDataResponseV1 SignDataResponseV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSignDataResponseV1", generator = "Immutables")
  public static final class Builder extends SignDataResponse.Parser {
    private static final long INIT_BIT_SERVICE_KEY_ID = 0x1L;
    private static final long INIT_BIT_PAYLOAD = 0x2L;
    private long initBits = 0x3L;

    private byte[] atc;
    private byte[] exp;
    private byte[] mac;
    private int serviceKeyId;
    private byte[] deviceChallenge;
    private byte[] payload;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SignDataResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SignDataResponse instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CryptogramFields} instance.
     * Regular attribute values will be replaced with those from the given instance.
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
      if (object instanceof SignDataResponse) {
        SignDataResponse instance = (SignDataResponse) object;
        serviceKeyId(instance.serviceKeyId());
        payload(instance.payload());
        deviceChallenge(instance.deviceChallenge());
      }
    }

    /**
     * Initializes the value for the {@link SignDataResponse#atc() atc} attribute.
     * @param atc The value for atc
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder atc(byte... atc) {
      this.atc = atc.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link SignDataResponse#exp() exp} attribute.
     * @param exp The value for exp
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder exp(byte... exp) {
      this.exp = exp.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link SignDataResponse#mac() mac} attribute.
     * @param mac The value for mac
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mac(byte... mac) {
      this.mac = mac.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link SignDataResponse#serviceKeyId() serviceKeyId} attribute.
     * @param serviceKeyId The value for serviceKeyId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder serviceKeyId(int serviceKeyId) {
      this.serviceKeyId = serviceKeyId;
      initBits &= ~INIT_BIT_SERVICE_KEY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link SignDataResponse#deviceChallenge() deviceChallenge} attribute.
     * @param deviceChallenge The value for deviceChallenge
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder deviceChallenge(byte... deviceChallenge) {
      this.deviceChallenge = deviceChallenge.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link SignDataResponse#payload() payload} attribute.
     * @param payload The value for payload
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder payload(byte... payload) {
      this.payload = payload.clone();
      initBits &= ~INIT_BIT_PAYLOAD;
      return this;
    }

    /**
     * Builds a new {@link SignDataResponseV1 SignDataResponseV1}.
     * @return An immutable instance of SignDataResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public SignDataResponseV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return SignDataResponseV1.validate(new SignDataResponseV1(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVICE_KEY_ID) != 0) attributes.add("serviceKeyId");
      if ((initBits & INIT_BIT_PAYLOAD) != 0) attributes.add("payload");
      return "Cannot build SignDataResponseV1, some of required attributes are not set " + attributes;
    }
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
}
