package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.vehicle.message.general.StatusCode2;

import app.apdu.Apdu;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(from = "AbstractVehiclePackageConfirmationV1", generator = "Immutables")
public final class VehiclePackageConfirmationV1
    extends AbstractVehiclePackageConfirmationV1 {
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private final byte paramOne;
  private final byte paramTwo;
  private final byte[] subjectId;
  private final byte[] atc;
  private final byte[] vtc;
  private final Date date;
  private final byte[] mac;
  private final StatusCode2 status;

  private VehiclePackageConfirmationV1(byte paramOne, byte paramTwo, byte[] subjectId, byte[] atc, byte[] vtc, Date date, byte[] mac, StatusCode2 status) {
    this.paramOne = paramOne;
    this.paramTwo = paramTwo;
    this.subjectId = subjectId;
    this.atc = atc;
    this.vtc = vtc;
    this.date = date;
    this.mac = mac;
    this.status = status;
    this.initShim = null;
  }

  private VehiclePackageConfirmationV1(VehiclePackageConfirmationV1Builder builder) {
    this.subjectId = builder.subjectId;
    this.atc = builder.atc;
    this.vtc = builder.vtc;
    this.date = builder.date;
    this.status = builder.status;
    if (builder.paramOneIsSet()) {
      initShim.setParamOne(builder.paramOne);
    }
    if (builder.paramTwoIsSet()) {
      initShim.setParamTwo(builder.paramTwo);
    }
    if (builder.mac != null) {
      initShim.mac(builder.mac);
    }
    this.paramOne = initShim.getParamOne();
    this.paramTwo = initShim.getParamTwo();
    this.mac = initShim.mac();
    this.initShim = null;
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte[] atc() {
    return atc.clone();
  }

  /**
   * @return The attribute value
   */
  @Override
  public Date date() {
    return date;
  }

  /**
   * This instance is equal to all instances of {@code VehiclePackageConfirmationV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof VehiclePackageConfirmationV1
        && equalTo((VehiclePackageConfirmationV1) another);
  }

  private boolean equalTo(VehiclePackageConfirmationV1 another) {
    return paramOne == another.paramOne
        && paramTwo == another.paramTwo
        && Arrays.equals(subjectId, another.subjectId)
        && Arrays.equals(atc, another.atc)
        && Arrays.equals(vtc, another.vtc)
        && date.equals(another.date)
        && Arrays.equals(mac, another.mac)
        && status.equals(another.status);
  }

  /**
   * Computes a hash code from attributes: {@code paramOne}, {@code paramTwo}, {@code subjectId}, {@code atc}, {@code vtc}, {@code date}, {@code mac}, {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Byte.hashCode(paramOne);
    h += (h << 5) + Byte.hashCode(paramTwo);
    h += (h << 5) + Arrays.hashCode(subjectId);
    h += (h << 5) + Arrays.hashCode(atc);
    h += (h << 5) + Arrays.hashCode(vtc);
    h += (h << 5) + date.hashCode();
    h += (h << 5) + Arrays.hashCode(mac);
    h += (h << 5) + status.hashCode();
    return h;
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte[] mac() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.mac().clone()
        : mac.clone();
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte p1() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getParamOne()
        : this.paramOne;
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte p2() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getParamTwo()
        : this.paramTwo;
  }

  /**
   * @return The attribute value
   */
  @Override
  public StatusCode2 status() {
    return status;
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte[] subjectId() {
    return subjectId.clone();
  }

  /**
   * @return The attribute value
   */
  @Override
  public byte[] vtc() {
    return vtc.clone();
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#atc() atc} attribute.
   * A value strict bytes copy will be stored in attribute.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withAtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, subjectId, newValue, vtc, date, mac, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#date() date} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withDate(Date value) {
    if (this.date == value) return this;
    Date newValue = Objects.requireNonNull(value, "date");
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, subjectId, atc, vtc, newValue, mac, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#mac() mac} attribute.
   * A value strict bytes copy will be stored in attribute.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  @Override
  public final VehiclePackageConfirmationV1 withMac(byte... value) {
    byte[] newValue = value.clone();
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, subjectId, atc, vtc, date, newValue, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#p1() p1} attribute.
   * A value equality check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for p1
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withP1(byte value) {
    if (this.paramOne == value) return this;
    byte newValue = value;
    return validate(new VehiclePackageConfirmationV1(newValue, paramTwo, subjectId, atc, vtc, date, mac, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#p2() p2} attribute.
   * A value equality check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for p2
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withP2(byte value) {
    if (this.paramTwo == value) return this;
    byte newValue = value;
    return validate(new VehiclePackageConfirmationV1(paramOne, newValue, subjectId, atc, vtc, date, mac, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#status() status} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withStatus(StatusCode2 value) {
    if (this.status == value) return this;
    StatusCode2 newValue = Objects.requireNonNull(value, "status");
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, subjectId, atc, vtc, date, mac, newValue));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#subjectId() subjectId} attribute.
   * A value strict bytes copy will be stored in attribute.
   * @param value A new value for subjectId
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withSubjectId(byte... value) {
    byte[] newValue = value.clone();
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, newValue, atc, vtc, date, mac, status));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractVehiclePackageConfirmationV1#vtc() vtc} attribute.
   * A value strict bytes copy will be stored in attribute.
   * @param value A new value for vtc
   * @return A modified copy of the {@code this} object
   */
  public final VehiclePackageConfirmationV1 withVtc(byte... value) {
    byte[] newValue = value.clone();
    return validate(new VehiclePackageConfirmationV1(paramOne, paramTwo, subjectId, atc, newValue, date, mac, status));
  }

  private static VehiclePackageConfirmationV1 validate(VehiclePackageConfirmationV1 instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractVehiclePackageConfirmationV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VehiclePackageConfirmationV1 instance
   */
  public static VehiclePackageConfirmationV1 copyOf(AbstractVehiclePackageConfirmationV1 instance) {
    if (instance instanceof VehiclePackageConfirmationV1) {
      return (VehiclePackageConfirmationV1) instance;
    }
    return VehiclePackageConfirmationV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link VehiclePackageConfirmationV1 VehiclePackageConfirmationV1}.
   * <pre>
   * VehiclePackageConfirmationV1.builder()
   *    .p1(byte) // optional {@link AbstractVehiclePackageConfirmationV1#p1() p1}
   *    .p2(byte) // optional {@link AbstractVehiclePackageConfirmationV1#p2() p2}
   *    .subjectId(byte[]) // required {@link AbstractVehiclePackageConfirmationV1#subjectId() subjectId}
   *    .atc(byte[]) // required {@link AbstractVehiclePackageConfirmationV1#atc() atc}
   *    .vtc(byte[]) // required {@link AbstractVehiclePackageConfirmationV1#vtc() vtc}
   *    .date(Date) // required {@link AbstractVehiclePackageConfirmationV1#date() date}
   *    .mac(byte[]) // optional {@link AbstractVehiclePackageConfirmationV1#mac() mac}
   *    .status(com.dramevik.keyless.core.vehicle.message.general.StatusCode2) // required {@link AbstractVehiclePackageConfirmationV1#status() status}
   *    .build();
   * </pre>
   * @return A new VehiclePackageConfirmationV1 builder
   */
  public static VehiclePackageConfirmationV1Builder builder() {
    return new VehiclePackageConfirmationV1Builder();
  }

  /**
   * Builds instances of type {@link VehiclePackageConfirmationV1 VehiclePackageConfirmationV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code VehiclePackageConfirmationV1Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractVehiclePackageConfirmationV1", generator = "Immutables")
  public static final class VehiclePackageConfirmationV1Builder
      extends AbstractVehiclePackageConfirmationV1.VehiclePackageConfirmationParser {
    private static final long INIT_BIT_SUBJECT_ID = 0x1L;
    private static final long INIT_BIT_ATC = 0x2L;
    private static final long INIT_BIT_VTC = 0x4L;
    private static final long INIT_BIT_DATE = 0x8L;
    private static final long INIT_BIT_STATUS = 0x10L;
    private static final long OPT_BIT_P1 = 0x1L;
    private static final long OPT_BIT_P2 = 0x2L;
    private long initBits = 0x1f;
    private long optBits;

    private byte paramOne;
    private byte paramTwo;
    private byte[] subjectId;
    private byte[] atc;
    private byte[] vtc;
    private Date date;
    private byte[] mac;
    private StatusCode2 status;

    private VehiclePackageConfirmationV1Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Apdu Apdu} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder from(Apdu instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code VehiclePackageConfirmationV1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder from(AbstractVehiclePackageConfirmationV1 instance) {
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
      if (object instanceof AbstractVehiclePackageConfirmationV1) {
        AbstractVehiclePackageConfirmationV1 instance = (AbstractVehiclePackageConfirmationV1) object;
        date(instance.date());
        atc(instance.atc());
        vtc(instance.vtc());
        subjectId(instance.subjectId());
        mac(instance.mac());
        status(instance.status());
      }
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#p1() p1} attribute.
     * <em>If not set this attribute will have a default value as returned by the initializer of {@link AbstractVehiclePackageConfirmationV1#p1() p1}.</em>
     * @param p1 The value for p1 
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder p1(byte p1) {
      this.paramOne = p1;
      optBits |= OPT_BIT_P1;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#p2() p2} attribute.
     * <em>If not set this attribute will have a default value as returned by the initializer of {@link AbstractVehiclePackageConfirmationV1#p2() p2}.</em>
     * @param p2 The value for p2 
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder p2(byte p2) {
      this.paramTwo = p2;
      optBits |= OPT_BIT_P2;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#subjectId() subjectId} attribute.
     * <p><em>This attribute is required, which means value must be set before building.</em>
     * <p>A strict bytes copy is made and stored in the {@link AbstractVehiclePackageConfirmationV1#subjectId() subjectId} attribute.
     * @param subjectId The value for subjectId
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder subjectId(byte... subjectId) {
      this.subjectId = subjectId.clone();
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#atc() atc} attribute.
     * <p><em>This attribute is required, which means value must be set before building.</em>
     * <p>A strict bytes copy is made and stored in the {@link AbstractVehiclePackageConfirmationV1#atc() atc} attribute.
     * @param atc The value for atc
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder atc(byte... atc) {
      this.atc = atc.clone();
      initBits &= ~INIT_BIT_ATC;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#vtc() vtc} attribute.
     * <p><em>This attribute is required, which means value must be set before building.</em>
     * <p>A strict bytes copy is made and stored in the {@link AbstractVehiclePackageConfirmationV1#vtc() vtc} attribute.
     * @param vtc The value for vtc
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder vtc(byte... vtc) {
      this.vtc = vtc.clone();
      initBits &= ~INIT_BIT_VTC;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#date() date} attribute.
     * <p><em>This attribute is required, which means value must be set before building.</em>
     * @param date The value for date
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder date(Date date) {
      this.date = Objects.requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#mac() mac} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractVehiclePackageConfirmationV1#mac() mac}.</em>
     * Default strict bytes copy will be made and used for initialization.
     * @param mac The value for mac
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder mac(byte... mac) {
      this.mac = mac.clone();
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractVehiclePackageConfirmationV1#status() status} attribute.
     * <p><em>This attribute is required, which means value must be set before building.</em>
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    public final VehiclePackageConfirmationV1Builder status(StatusCode2 status) {
      this.status = Objects.requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link VehiclePackageConfirmationV1 VehiclePackageConfirmationV1}.
     * @return An immutable instance of VehiclePackageConfirmationV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public VehiclePackageConfirmationV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return VehiclePackageConfirmationV1.validate(new VehiclePackageConfirmationV1(this));
    }

    private boolean paramOneIsSet() {
      return (optBits & OPT_BIT_P1) != 0;
    }

    private boolean paramTwoIsSet() {
      return (optBits & OPT_BIT_P2) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
      if ((initBits & INIT_BIT_ATC) != 0) attributes.add("atc");
      if ((initBits & INIT_BIT_VTC) != 0) attributes.add("vtc");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build VehiclePackageConfirmationV1, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractVehiclePackageConfirmationV1", generator = "Immutables")
  private final class InitShim {
    private byte paramOneBuildStage = STAGE_UNINITIALIZED;
    private byte paramOne;

    byte getParamOne() {
      if (paramOneBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (paramOneBuildStage == STAGE_UNINITIALIZED) {
        paramOneBuildStage = STAGE_INITIALIZING;
        this.paramOne = VehiclePackageConfirmationV1.super.p1();
        paramOneBuildStage = STAGE_INITIALIZED;
      }
      return this.paramOne;
    }

    void setParamOne(byte paramOne) {
      this.paramOne = paramOne;
      paramOneBuildStage = STAGE_INITIALIZED;
    }

    private byte paramTwoBuildStage = STAGE_UNINITIALIZED;
    private byte paramTwo;

    byte getParamTwo() {
      if (paramTwoBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (paramTwoBuildStage == STAGE_UNINITIALIZED) {
        paramTwoBuildStage = STAGE_INITIALIZING;
        this.paramTwo = VehiclePackageConfirmationV1.super.p2();
        paramTwoBuildStage = STAGE_INITIALIZED;
      }
      return this.paramTwo;
    }

    void setParamTwo(byte paramTwo) {
      this.paramTwo = paramTwo;
      paramTwoBuildStage = STAGE_INITIALIZED;
    }

    private byte macBuildStage = STAGE_UNINITIALIZED;
    private byte[] mac;

    byte[] mac() {
      if (macBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (macBuildStage == STAGE_UNINITIALIZED) {
        macBuildStage = STAGE_INITIALIZING;
        this.mac = VehiclePackageConfirmationV1.super.mac().clone();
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
      if (paramOneBuildStage == STAGE_INITIALIZING) attributes.add("p1");
      if (paramTwoBuildStage == STAGE_INITIALIZING) attributes.add("p2");
      if (macBuildStage == STAGE_INITIALIZING) attributes.add("mac");
      return "Cannot build VehiclePackageConfirmationV1, attribute initializers form cycle " + attributes;
    }
  }
}
