package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MacMessage.Data2}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code MvkRecoveryDataPackageV1Data.builder()}.
 */
@Generated(from = "AbstractMvkRecoveryDataPackageV1.AbstractMvkRecoveryDataPackageV1Data", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
public final class MvkRecoveryDataPackageV1Data implements MacMessage.Data2 {
  private final Date date;
  private final Integer counter;

  private MvkRecoveryDataPackageV1Data(Date date, Integer counter) {
    this.date = date;
    this.counter = counter;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public Date date() {
    return date;
  }

  /**
   * @return The value of the {@code counter} attribute
   */
  @Override
  public Integer counter() {
    return counter;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage.Data2#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final MvkRecoveryDataPackageV1Data withDate(Date value) {
    if (this.date == value) return this;
    Date newValue = Objects.requireNonNull(value, "date");
    return new MvkRecoveryDataPackageV1Data(newValue, this.counter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MacMessage.Data2#counter() counter} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for counter
   * @return A modified copy of the {@code this} object
   */
  public final MvkRecoveryDataPackageV1Data withCounter(Integer value) {
    if (this.counter.equals(value)) return this;
    Integer newValue = Objects.requireNonNull(value, "counter");
    return new MvkRecoveryDataPackageV1Data(this.date, newValue);
  }

  /**
   * This instance is equal to all instances of {@code MvkRecoveryDataPackageV1Data} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof MvkRecoveryDataPackageV1Data
        && equalTo((MvkRecoveryDataPackageV1Data) another);
  }

  private boolean equalTo(MvkRecoveryDataPackageV1Data another) {
    return date.equals(another.date)
        && counter.equals(another.counter);
  }

  /**
   * Computes a hash code from attributes: {@code date}, {@code counter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + counter.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MvkRecoveryDataPackageV1Data} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MvkRecoveryDataPackageV1Data{"
        + "date=" + date
        + ", counter=" + counter
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link MacMessage.Data2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MvkRecoveryDataPackageV1Data instance
   */
  public static MvkRecoveryDataPackageV1Data copyOf(MacMessage.Data2 instance) {
    if (instance instanceof MvkRecoveryDataPackageV1Data) {
      return (MvkRecoveryDataPackageV1Data) instance;
    }
    return MvkRecoveryDataPackageV1Data.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link MvkRecoveryDataPackageV1Data MvkRecoveryDataPackageV1Data}.
   * @return A new MvkRecoveryDataPackageV1Data builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link MvkRecoveryDataPackageV1Data MvkRecoveryDataPackageV1Data}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "AbstractMvkRecoveryDataPackageV1.AbstractMvkRecoveryDataPackageV1Data", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_COUNTER = 0x2L;
    private long initBits = 0x3L;

    private Date date;
    private Integer counter;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MacMessage.Data2} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(MacMessage.Data2 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code RecoveryData} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RecoveryData instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof RecoveryData) {
        RecoveryData instance = (RecoveryData) object;
        date(instance.date());
        counter(instance.counter());
      }
    }

    /**
     * Initializes the value for the {@link MacMessage.Data2#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(Date date) {
      this.date = Objects.requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link MacMessage.Data2#counter() counter} attribute.
     * @param counter The value for counter 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder counter(Integer counter) {
      this.counter = Objects.requireNonNull(counter, "counter");
      initBits &= ~INIT_BIT_COUNTER;
      return this;
    }

    /**
     * Builds a new {@link MvkRecoveryDataPackageV1Data MvkRecoveryDataPackageV1Data}.
     * @return An immutable instance of MvkRecoveryDataPackageV1Data
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public MvkRecoveryDataPackageV1Data build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new MvkRecoveryDataPackageV1Data(date, counter);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_COUNTER) != 0) attributes.add("counter");
      return "Cannot build MvkRecoveryDataPackageV1Data, some of required attributes are not set " + attributes;
    }
  }
}
