package com.dramevik.deviceagent.notification;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Generated;

@Generated(from = "AbstractNotificationContainer", generator = "Immutables")
public final class NotificationContainer implements AbstractNotificationContainer {
  private static final long serialVersionUID = 1L;
  private final String notificationId;
  private final String atc;
  private final String subjectId;
  private final boolean recovery;
  private final int intMvkVersion;

  private NotificationContainer(String notificationId, String atc, String subjectId, boolean recovery, int intMvkVersion) {
    this.notificationId = notificationId;
    this.atc = atc;
    this.subjectId = subjectId;
    this.recovery = recovery;
    this.intMvkVersion = intMvkVersion;
  }

  /**
   * @return The value of the {@code notificationId} attribute
   */
  @Override
  public String notificationId() {
    return notificationId;
  }

  /**
   * @return The value of the {@code atc} attribute
   */
  @Override
  public String atc() {
    return atc;
  }

  /**
   * @return The value of the {@code subjectId} attribute
   */
  @Override
  public String subjectId() {
    return subjectId;
  }

  /**
   * @return The value of the {@code recovery} attribute
   */
  @Override
  public boolean recovery() {
    return recovery;
  }

  /**
   * @return The value of the {@code intMvkVersion} attribute
   */
  @Override
  public int intMvkVersion() {
    return intMvkVersion;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractNotificationContainer#notificationId() notificationId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for notificationId
   * @return A modified copy of the {@code this} object
   */
  public final NotificationContainer withNotificationId(String value) {
    String newValue = requireNonNull(value, "notificationId");
    if (this.notificationId.equals(newValue)) return this;
    return new NotificationContainer(newValue, this.atc, this.subjectId, this.recovery, this.intMvkVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractNotificationContainer#atc() atc} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for atc
   * @return A modified copy of the {@code this} object
   */
  public final NotificationContainer withAtc(String value) {
    String newValue = requireNonNull(value, "atc");
    if (this.atc.equals(newValue)) return this;
    return new NotificationContainer(this.notificationId, newValue, this.subjectId, this.recovery, this.intMvkVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractNotificationContainer#subjectId() subjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subjectId
   * @return A modified copy of the {@code this} object
   */
  public final NotificationContainer withSubjectId(String value) {
    String newValue = requireNonNull(value, "subjectId");
    if (this.subjectId.equals(newValue)) return this;
    return new NotificationContainer(this.notificationId, this.atc, newValue, this.recovery, this.intMvkVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractNotificationContainer#recovery() recovery} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for recovery
   * @return A modified copy of the {@code this} object
   */
  public final NotificationContainer withRecovery(boolean value) {
    if (this.recovery == value) return this;
    return new NotificationContainer(this.notificationId, this.atc, this.subjectId, value, this.intMvkVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractNotificationContainer#intMvkVersion() intMvkVersion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for intMvkVersion
   * @return A modified copy of the {@code this} object
   */
  public final NotificationContainer withIntMvkVersion(int value) {
    if (this.intMvkVersion == value) return this;
    return new NotificationContainer(this.notificationId, this.atc, this.subjectId, this.recovery, value);
  }

  /**
   * This instance is equal to all instances of {@code NotificationContainer} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof NotificationContainer
        && equalTo((NotificationContainer) another);
  }

  private boolean equalTo(NotificationContainer another) {
    return notificationId.equals(another.notificationId)
        && atc.equals(another.atc)
        && subjectId.equals(another.subjectId)
        && recovery == another.recovery
        && intMvkVersion == another.intMvkVersion;
  }

  /**
   * Computes a hash code from attributes: {@code notificationId}, {@code atc}, {@code subjectId}, {@code recovery}, {@code intMvkVersion}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + notificationId.hashCode();
    h += (h << 5) + atc.hashCode();
    h += (h << 5) + subjectId.hashCode();
    h += (h << 5) + Boolean.hashCode(recovery);
    h += (h << 5) + intMvkVersion;
    return h;
  }

  /**
   * Prints the immutable value {@code NotificationContainer} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NotificationContainer{"
        + "notificationId=" + notificationId
        + ", atc=" + atc
        + ", subjectId=" + subjectId
        + ", recovery=" + recovery
        + ", intMvkVersion=" + intMvkVersion
        + "}";
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Creates an immutable copy of a {@link AbstractNotificationContainer} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NotificationContainer instance
   */
  public static NotificationContainer copyOf(AbstractNotificationContainer instance) {
    if (instance instanceof NotificationContainer) {
      return (NotificationContainer) instance;
    }
    return NotificationContainer.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link NotificationContainer NotificationContainer}.
   * <pre>
   * NotificationContainer.builder()
   *    .notificationId(String) // required {@link AbstractNotificationContainer#notificationId() notificationId}
   *    .atc(String) // required {@link AbstractNotificationContainer#atc() atc}
   *    .subjectId(String) // required {@link AbstractNotificationContainer#subjectId() subjectId}
   *    .recovery(boolean) // required {@link AbstractNotificationContainer#recovery() recovery}
   *    .intMvkVersion(int) // required {@link AbstractNotificationContainer#intMvkVersion() intMvkVersion}
   *    .build();
   * </pre>
   * @return A new NotificationContainer builder
   */
  public static NotificationContainer.Builder builder() {
    return new NotificationContainer.Builder();
  }

  /**
   * Builds instances of type {@link NotificationContainer NotificationContainer}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractNotificationContainer", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_NOTIFICATION_ID = 0x1L;
    private static final long INIT_BIT_ATC = 0x2L;
    private static final long INIT_BIT_SUBJECT_ID = 0x4L;
    private static final long INIT_BIT_RECOVERY = 0x8L;
    private static final long INIT_BIT_INT_MVK_VERSION = 0x10L;
    private long initBits = 0x1fL;

    private String notificationId;
    private String atc;
    private String subjectId;
    private boolean recovery;
    private int intMvkVersion;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractNotificationContainer} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AbstractNotificationContainer instance) {
      requireNonNull(instance, "instance");
      notificationId(instance.notificationId());
      atc(instance.atc());
      subjectId(instance.subjectId());
      recovery(instance.recovery());
      intMvkVersion(instance.intMvkVersion());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractNotificationContainer#notificationId() notificationId} attribute.
     * @param notificationId The value for notificationId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder notificationId(String notificationId) {
      this.notificationId = requireNonNull(notificationId, "notificationId");
      initBits &= ~INIT_BIT_NOTIFICATION_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractNotificationContainer#atc() atc} attribute.
     * @param atc The value for atc 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder atc(String atc) {
      this.atc = requireNonNull(atc, "atc");
      initBits &= ~INIT_BIT_ATC;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractNotificationContainer#subjectId() subjectId} attribute.
     * @param subjectId The value for subjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subjectId(String subjectId) {
      this.subjectId = requireNonNull(subjectId, "subjectId");
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractNotificationContainer#recovery() recovery} attribute.
     * @param recovery The value for recovery 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder recovery(boolean recovery) {
      this.recovery = recovery;
      initBits &= ~INIT_BIT_RECOVERY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractNotificationContainer#intMvkVersion() intMvkVersion} attribute.
     * @param intMvkVersion The value for intMvkVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder intMvkVersion(int intMvkVersion) {
      this.intMvkVersion = intMvkVersion;
      initBits &= ~INIT_BIT_INT_MVK_VERSION;
      return this;
    }

    /**
     * Builds a new {@link NotificationContainer NotificationContainer}.
     * @return An immutable instance of NotificationContainer
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NotificationContainer build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new NotificationContainer(notificationId, atc, subjectId, recovery, intMvkVersion);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NOTIFICATION_ID) != 0) attributes.add("notificationId");
      if ((initBits & INIT_BIT_ATC) != 0) attributes.add("atc");
      if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
      if ((initBits & INIT_BIT_RECOVERY) != 0) attributes.add("recovery");
      if ((initBits & INIT_BIT_INT_MVK_VERSION) != 0) attributes.add("intMvkVersion");
      return "Cannot build NotificationContainer, some of required attributes are not set " + attributes;
    }
  }
}
