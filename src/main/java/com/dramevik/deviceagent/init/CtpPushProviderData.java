package com.dramevik.deviceagent.init;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.immutables.value.Generated;

@Generated(
    from = "AbstractCtpPushProviderData",
    generator = "Immutables"
)
@SuppressWarnings({"all"})
public final class CtpPushProviderData
    implements AbstractCtpPushProviderData {
  private CtpPushProviderData(CtpPushProviderData.Builder builder) {
  }

  /**
   * This instance is equal to all instances of {@code CtpPushProviderData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof CtpPushProviderData
        && equalTo((CtpPushProviderData) another);
  }

  private boolean equalTo(CtpPushProviderData another) {
    return true;
  }

  /**
   * Returns 0; all instances have the same empty attribute list.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Prints the immutable value {@code CtpPushProviderData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CtpPushProviderData{}";
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  /**
   * Creates a builder for {@code CtpPushProviderData CtpPushProviderData}.
   * @return A new CtpPushProviderData builder
   */
  public static CtpPushProviderData.Builder builder() {
    return new CtpPushProviderData.Builder();
  }

  /**
   * Creates an immutable copy of a {@link AbstractCtpPushProviderData} value.
   * @param instance The instance to copy
   * @return A copied immutable CtpPushProviderData instance
   */
  public static CtpPushProviderData copyOf(AbstractCtpPushProviderData instance) {
    if (instance instanceof CtpPushProviderData) {
      return (CtpPushProviderData) instance;
    }
    return builder().from(instance).build();
  }

  /**
   * Builds instances of type {@link CtpPushProviderData CtpPushProviderData}.
   * Invoke the {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "AbstractCtpPushProviderData",
      generator = "Immutables"
  )
  public static final class Builder {

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractCtpPushProviderData} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CtpPushProviderData.Builder from(AbstractCtpPushProviderData instance) {
      requireNonNull(instance, "instance");
      return this;
    }

    /**
     * Builds a new {@link CtpPushProviderData CtpPushProviderData}.
     * @return An immutable instance of CtpPushProviderData
     */
    public CtpPushProviderData build() {
      return new CtpPushProviderData(this);
    }
  }
}
