package com.dramevik.keyless.core.vehicle.message.decryption;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(
        from = "AbstractEncryptedMessageV1",
        generator = "Immutables")
public final class EncryptedMessage extends DecryptionRequest{
  private final byte p2;
  private final byte[] subjectId;
  private final byte[] atc;
  private final byte[] data;
  private final byte[] mac;

  private EncryptedMessage(EncryptedMessageBuilder builder) {
    this.subjectId = builder.subjectId;
    this.atc = builder.atc;
    this.data = builder.data;
    this.mac = builder.mac;
    if (builder.p2IsSet()) {
      this.p2 = builder.p2;
    } else {
      this.p2 = super.p2();
    }
  }

  private EncryptedMessage(
          byte p2,
          byte[] subjectId,
          byte[] atc,
          byte[] data,
          byte[] mac) {
    this.p2 = p2;
    this.subjectId = subjectId;
    this.atc = atc;
    this.data = data;
    this.mac = mac;
  }

  @Override
  public byte p2() {
    return p2;
  }

  /**
   * @return The value of the {@code subjectId} attribute
   */
  @Override
  public byte[] subjectId() {
    return subjectId.clone();
  }

  /**
   * @return The value of the {@code atc} attribute
   */
  @Override
  public byte[] atc() {
    return atc.clone();
  }

  @Override
  public byte[] data() {
    return data == null ? null : data.clone();
  }

  @Override
  public byte[] mac() {
    return mac == null ? null : mac.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionRequest#p2() p2} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for p2
   * @return A modified copy of the {@code this} object
   */
  public final EncryptedMessage withP2(byte value) {
    if (this.p2 == value) return this;
    return validate(new EncryptedMessage(value, this.subjectId, this.atc, this.data, this.mac));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionRequest#subjectId() subjectId} attribute.
   * The array is cloned before being stored.
   * @param value A new value for subjectId
   * @return A modified copy of the {@code this} object
   */
  public final EncryptedMessage withSubjectId(byte... value) {
    byte[] newValue = value.clone();
    return validate(new EncryptedMessage(this.p2, newValue, this.atc, this.data, this.mac));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DecryptionRequest#atc() atc} attribute.
   * The array is cloned before being stored.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  public final EncryptedMessage withAtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new EncryptedMessage(this.p2, this.subjectId, newValue, this.data, this.mac));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link DecryptionRequest#data() data} attribute.
   * @param value The value for data
   * @return A modified copy of {@code this} object
   */
  public final EncryptedMessage withData(byte... value) {
    byte[] newValue = value == null ? null : value.clone();
    return validate(new EncryptedMessage(this.p2, this.subjectId, this.atc, newValue, this.mac));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link DecryptionRequest#mac() mac} attribute.
   * @param value The value for mac
   * @return A modified copy of {@code this} object
   */
  public final EncryptedMessage withMac(byte... value) {
    byte[] newValue = value == null ? null : value.clone();
    return validate(new EncryptedMessage(this.p2, this.subjectId, this.atc, this.data, newValue));
  }

  /**
   * This instance is equal to all instances of {@code EncryptedMessage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof EncryptedMessage
        && equalTo((EncryptedMessage) another);
  }

  private boolean equalTo(EncryptedMessage another) {
    return p2 == another.p2
        && Arrays.equals(subjectId, another.subjectId)
        && Arrays.equals(atc, another.atc)
        && Arrays.equals(data, another.data)
        && Arrays.equals(mac, another.mac);
  }

  /**
   * Computes a hash code from attributes: {@code p2}, {@code subjectId}, {@code atc}, {@code data}, {@code mac}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Byte.hashCode(p2);
    h += (h << 5) + Arrays.hashCode(subjectId);
    h += (h << 5) + Arrays.hashCode(atc);
    h += (h << 5) + Arrays.hashCode(data);
    h += (h << 5) + Arrays.hashCode(mac);
    return h;
  }

  /**
   * Prints the immutable value {@code EncryptedMessageV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "EncryptedMessageV1{p2=" + (int) p2
        + ", subjectId=" + Arrays.toString(subjectId)
        + ", atc=" + Arrays.toString(atc)
        + ", data=" + Arrays.toString(data)
        + ", mac=" + Arrays.toString(mac)
        + "}";
  }

  @SuppressWarnings("ImmutablesValidation")
  private static EncryptedMessage validate(EncryptedMessage instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link DecryptionRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DecryptionRequest instance
   */
  public static EncryptedMessage copyOf(DecryptionRequest instance) {
    if (instance instanceof EncryptedMessage) {
      return (EncryptedMessage) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link EncryptedMessage EncryptedMessage}.
   * <pre>
   * EncryptedMessage.builder()
   *    .p2(byte) // optional {@link DecryptionRequest#p2() p2}
   *    .subjectId(byte...) // required {@link DecryptionRequest#subjectId() subjectId}
   *    .atc(byte...) // required {@link DecryptionRequest#atc() atc}
   *    .data(byte...) // optional {@link DecryptionRequest#data() data}
   *    .mac(byte...) // optional {@link DecryptionRequest#mac() mac}
   *    .build();
   * </pre>
   * @return A new EncryptedMessage builder
   */
  public static EncryptedMessageBuilder builder() {
    return new EncryptedMessageBuilder();
  }

  /**
   * Builds instances of type {@link EncryptedMessage EncryptedMessage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code EncryptedMessageBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
          from = "AbstractEncryptedMessageV1",
          generator = "Immutables")
  public static final class EncryptedMessageBuilder extends DecryptionRequest.DecryptionRequestParser{
    private static final long INIT_BIT_SUBJECT_ID = 0x1L;
    private static final long INIT_BIT_ATC = 0x2L;
    private static final long OPT_BIT_P2 = 0x1L;
    private long optBits;
    private long initBits = 0x3L;

    private byte p2;
    private byte[] subjectId;
    private byte[] atc;
    private byte[] data;
    private byte[] mac;

    private EncryptedMessageBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MessageHeader} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final EncryptedMessageBuilder from(MessageHeader.MessageHeaderBuilder instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code DecryptionRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final EncryptedMessageBuilder from(DecryptionRequest instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof MessageHeader.MessageHeaderBuilder) {
        MessageHeader.MessageHeaderBuilder instance = (MessageHeader.MessageHeaderBuilder) object;
        p2(instance.p2());
      }
      if (object instanceof DecryptionRequest) {
        DecryptionRequest instance = (DecryptionRequest) object;
        atc(instance.atc());
        byte[] dataValue = instance.data();
        if (dataValue != null) {
          data(dataValue);
        }
        subjectId(instance.subjectId());
        byte[] macValue = instance.mac();
        if (macValue != null) {
          mac(macValue);
        }
      }
    }

    public final EncryptedMessageBuilder p2(byte p2) {
      this.p2 = p2;
      optBits |= OPT_BIT_P2;
      return this;
    }

    public final EncryptedMessageBuilder subjectId(byte... subjectId) {
      this.subjectId = subjectId.clone();
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    @Override
    public final EncryptedMessageBuilder atc(byte... atc) {
      this.atc = atc.clone();
      initBits &= ~INIT_BIT_ATC;
      return this;
    }

    @Override
    public final EncryptedMessageBuilder data(byte... data) {
      this.data = data == null ? null : data.clone();
      return this;
    }

    @Override
    public final EncryptedMessageBuilder mac(byte... mac) {
      this.mac = mac == null ? null : mac.clone();
      return this;
    }

    private boolean p2IsSet() {
      return (optBits & OPT_BIT_P2) != 0;
    }

    /**
     * Builds a new {@link EncryptedMessage EncryptedMessage}.
     * @return An immutable instance of EncryptedMessage
     * @throws IllegalStateException if any required attributes are missing
     */
    public EncryptedMessage build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return EncryptedMessage.validate(new EncryptedMessage(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
      if ((initBits & INIT_BIT_ATC) != 0) attributes.add("atc");
      return "Cannot build EncryptedMessageV1, some of required attributes are not set " + attributes;
    }
  }
}
