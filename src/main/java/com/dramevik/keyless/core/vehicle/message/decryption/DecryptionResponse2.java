package com.dramevik.keyless.core.vehicle.message.decryption;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(
        from = "AbstractDecryptionResponseV1",
        generator = "Immutables")
public final class DecryptionResponse2 extends DecryptionResponse {
  private final int serviceKeyId;
  private final byte[] atc;
  private final byte[] exp;

  private DecryptionResponse2(int serviceKeyId, byte[] atc, byte[] exp) {
    this.serviceKeyId = serviceKeyId;
    this.atc = atc;
    this.exp = exp;
  }

  /**
   * @return The value of the {@code serviceKeyId} attribute
   */
  @Override
  public int serviceKeyId() {
    return serviceKeyId;
  }

  /**
   * @return The value of the {@code atc} attribute
   */
  @Override
  public byte[] atc() {
    return atc.clone();
  }

  /**
   * @return The value of the {@code exp} attribute
   */
  @Override
  public byte[] exp() {
    return exp.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionResponse#serviceKeyId() serviceKeyId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceKeyId
   * @return A modified copy of the {@code this} object
   */
  public final DecryptionResponse2 withServiceKeyId(int value) {
    if (this.serviceKeyId == value) return this;
    return validate(new DecryptionResponse2(value, this.atc, this.exp));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionResponse#atc() atc} attribute.
   * The array is cloned before being stored.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  public final DecryptionResponse2 withAtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new DecryptionResponse2(this.serviceKeyId, newValue, this.exp));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionResponse#exp() exp} attribute.
   * The array is cloned before being stored.
   * @param value A new value for exp
   * @return A modified copy of the {@code this} object
   */
  public final DecryptionResponse2 withExp(byte... value) {
    byte[] newValue = value.clone();
    return validate(new DecryptionResponse2(this.serviceKeyId, this.atc, newValue));
  }

  /**
   * This instance is equal to all instances of {@code DecryptionResponse2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof DecryptionResponse2
        && equalTo((DecryptionResponse2) another);
  }

  private boolean equalTo(DecryptionResponse2 another) {
    return serviceKeyId == another.serviceKeyId
        && Arrays.equals(atc, another.atc)
        && Arrays.equals(exp, another.exp);
  }

  /**
   * Computes a hash code from attributes: {@code serviceKeyId}, {@code atc}, {@code exp}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serviceKeyId;
    h += (h << 5) + Arrays.hashCode(atc);
    h += (h << 5) + Arrays.hashCode(exp);
    return h;
  }

  /**
   * Prints the immutable value {@code DecryptionResponseV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DecryptionResponseV1{serviceKeyId=" + serviceKeyId
        + ", atc=" + Arrays.toString(atc)
        + ", exp=" + Arrays.toString(exp)
        + "}";
  }

  @SuppressWarnings("ImmutablesValidation")
  private static DecryptionResponse2 validate(DecryptionResponse2 instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link DecryptionResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DecryptionResponse instance
   */
  public static DecryptionResponse2 copyOf(DecryptionResponse instance) {
    if (instance instanceof DecryptionResponse2) {
      return (DecryptionResponse2) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link DecryptionResponse2 DecryptionResponse}.
   * <pre>
   * DecryptionResponse2.builder()
   *    .serviceKeyId(int) // required {@link DecryptionResponse#serviceKeyId() serviceKeyId}
   *    .atc(byte...) // required {@link DecryptionResponse#atc() atc}
   *    .exp(byte...) // required {@link DecryptionResponse#exp() exp}
   *    .build();
   * </pre>
   * @return A new DecryptionResponse builder
   */
  public static DecryptionResponseBuilder builder() {
    return new DecryptionResponseBuilder();
  }

  /**
   * Builds instances of type {@link DecryptionResponse2 DecryptionResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code DecryptionResponseBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
          from = "AbstractDecryptionResponseV1",
          generator = "Immutables")
  public static final class DecryptionResponseBuilder extends DecryptionResponse.DecryptionResponseParser{
    private static final long INIT_BIT_SERVICE_KEY_ID = 0x1L;
    private static final long INIT_BIT_ATC = 0x2L;
    private static final long INIT_BIT_EXP = 0x4L;
    private long initBits = 0x7L;

    private int serviceKeyId;
    private byte[] atc;
    private byte[] exp;

    private DecryptionResponseBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DecryptionResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final DecryptionResponseBuilder from(DecryptionResponse instance) {
      Objects.requireNonNull(instance, "instance");
      serviceKeyId(instance.serviceKeyId());
      atc(instance.atc());
      exp(instance.exp());
      return this;
    }

    public final DecryptionResponseBuilder serviceKeyId(int serviceKeyId) {
      this.serviceKeyId = serviceKeyId;
      initBits &= ~INIT_BIT_SERVICE_KEY_ID;
      return this;
    }

    public final DecryptionResponseBuilder atc(byte... atc) {
      this.atc = atc.clone();
      initBits &= ~INIT_BIT_ATC;
      return this;
    }

    public final DecryptionResponseBuilder exp(byte... exp) {
      this.exp = exp.clone();
      initBits &= ~INIT_BIT_EXP;
      return this;
    }

    /**
     * Builds a new {@link DecryptionResponse2 DecryptionResponse}.
     * @return An immutable instance of DecryptionResponse
     * @throws IllegalStateException if any required attributes are missing
     */
    public DecryptionResponse2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return DecryptionResponse2.validate(new DecryptionResponse2(serviceKeyId, atc, exp));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVICE_KEY_ID) != 0) attributes.add("serviceKeyId");
      if ((initBits & INIT_BIT_ATC) != 0) attributes.add("atc");
      if ((initBits & INIT_BIT_EXP) != 0) attributes.add("exp");
      return "Cannot build DecryptionResponseV1, some of required attributes are not set " + attributes;
    }
  }
}
