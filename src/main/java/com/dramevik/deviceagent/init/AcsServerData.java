package com.dramevik.deviceagent.init;

import app.keyapi.TextBuilder;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Generated;

@Generated(
    from = "AbstractAcsServerData",
    generator = "Immutables"
)
@SuppressWarnings({"all"})
public final class AcsServerData
    implements AbstractAcsServerData {
  private final String wspUrl;

  private AcsServerData(String wspUrl) {
    this.wspUrl = wspUrl;
  }

  /**
   * @return The value of the {@code wspUrl} attribute
   */
  @Override
  public String wspUrl() {
    return wspUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractAcsServerData#wspUrl() wspUrl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for wspUrl
   * @return A modified copy of the {@code this} object
   */
  public final AcsServerData withWspUrl(String value) {
    String newValue = requireNonNull(value, "wspUrl");
    if (this.wspUrl.equals(newValue)) return this;
    return validate(new AcsServerData(newValue));
  }

  /**
   * This instance is equal to all instances of {@code AcsServerData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof AcsServerData
        && equalTo((AcsServerData) another);
  }

  private boolean equalTo(AcsServerData another) {
    return wspUrl.equals(another.wspUrl);
  }

  /**
   * Computes a hash code from attributes: {@code wspUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + wspUrl.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AcsServerData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return TextBuilder.newBuilder("AcsServerData{wspUrl=").append(wspUrl)
        .append("}")
        .toString();
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static AcsServerData validate(AcsServerData instance) {
    return (AcsServerData) instance.validateUrl();
  }

  /**
   * Creates a builder for {@code AcsServerData AcsServerData}.
   * @return A new AcsServerData builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates an immutable copy of a {@link AbstractAcsServerData} value.
   * @param instance The instance to copy
   * @return A copied immutable AcsServerData instance
   */
  public static AcsServerData copyOf(AbstractAcsServerData instance) {
    if (instance instanceof AcsServerData) {
      return (AcsServerData) instance;
    }
    return builder().from(instance).build();
  }

  /**
   * Builds instances of type {@link AcsServerData AcsServerData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "AbstractAcsServerData",
      generator = "Immutables"
  )
  public static final class Builder {
    private static final long INIT_BIT_WSP_URL = 0x1L;
    private long initBits = 0x1L;

    private String wspUrl;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractAcsServerData} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractAcsServerData instance) {
      requireNonNull(instance, "instance");
      wspUrl(instance.wspUrl());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractAcsServerData#wspUrl() wspUrl} attribute.
     * @param wspUrl The value for wspUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder wspUrl(String wspUrl) {
      this.wspUrl = requireNonNull(wspUrl, "wspUrl");
      initBits &= ~INIT_BIT_WSP_URL;
      return this;
    }

    /**
     * Builds a new {@link AcsServerData AcsServerData}.
     * @return An immutable instance of AcsServerData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AcsServerData build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return AcsServerData.validate(new AcsServerData(wspUrl));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_WSP_URL) != 0) attributes.add("wspUrl");
      return "Cannot build AcsServerData, some of required attributes are not set " + attributes;
    }
  }
}
