package com.dramevik.keyless.core.vehicle.message.general;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AbstractGeneralStatusMessage}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@link GeneralStatusMessage#of(StatusCode2)}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code GeneralStatusMessage.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code GeneralStatusMessage.copyOf()}.
 */
@Generated(from = "AbstractGeneralStatusMessage", generator = "Immutables")
@SuppressFBWarnings
public final class GeneralStatusMessage
      extends AbstractGeneralStatusMessage {
   private final StatusCode2 statusCode;
   private GeneralStatusMessage(StatusCode2 statusCode) {
      this.statusCode = Objects.requireNonNull(statusCode, "statusCode");
   }
   private GeneralStatusMessage(GeneralStatusMessage original, StatusCode2 statusCode) {
      this.statusCode = statusCode;
   }
   /**
    * @return The value of the {@code statusCode} attribute
    */
   @Override
   public StatusCode2 statusCode() {
      return statusCode;
   }
   /**
    * Copy the current immutable object by setting a value for the {@link AbstractGeneralStatusMessage#statusCode() statusCode} attribute.
    * A reference equality check is used to prevent copying if the value is not changed.
    * @param value A new value for statusCode
    * @return A modified copy of the {@code this} object
    */
   public final GeneralStatusMessage withStatusCode(StatusCode2 value) {
      if (this.statusCode == value) return this;
      StatusCode2 newValue = Objects.requireNonNull(value, "statusCode");
      return new GeneralStatusMessage(this, newValue);
   }
   /**
    * This instance is equal to all instances of {@code GeneralStatusMessage} that have equal attribute values.
    * @return {@code true} if {@code this} is equal to {@code another} instance
    */
   @Override
   public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof GeneralStatusMessage
          && equalTo((GeneralStatusMessage) another);
   }
   private boolean equalTo(GeneralStatusMessage another) {
      return statusCode.equals(another.statusCode);
   }
   /**
    * Computes a hash code from attributes: {@code statusCode}.
    * @return hashCode value
    */
   @Override
   public int hashCode() {
      int h = 5381;
      h += (h << 5) + statusCode.hashCode();
      return h;
   }
   /**
    * Prints the immutable value {@code GeneralStatusMessage} with attribute values.
    * @return A string representation of the value
    */
   @Override
   public String toString() {
      return "GeneralStatusMessage{"
          + "statusCode=" + statusCode
          + "}";
   }
   /**
    * Construct a new immutable {@code GeneralStatusMessage} instance.
    * @param statusCode The value for the {@code statusCode} attribute
    * @return An immutable GeneralStatusMessage instance
    */
   public static GeneralStatusMessage of(StatusCode2 statusCode) {
      return new GeneralStatusMessage(statusCode);
   }
   /**
    * Creates an immutable copy of a {@link AbstractGeneralStatusMessage} value.
    * Uses accessors to get values to initialize the new immutable instance.
    * If an instance is already immutable, it is returned as is.
    * @param instance The instance to copy
    * @return A copied immutable GeneralStatusMessage instance
    */
   public static GeneralStatusMessage copyOf(AbstractGeneralStatusMessage instance) {
      if (instance instanceof GeneralStatusMessage) {
         return (GeneralStatusMessage) instance;
      }
      return GeneralStatusMessage.builder()
          .from(instance)
          .build();
   }
   /**
    * Creates a builder for {@link GeneralStatusMessage GeneralStatusMessage}.
    * <pre>
    * GeneralStatusMessage.builder()
    *    .statusCode(com.dramevik.keyless.core.vehicle.message.general.StatusCode2) // required {@link AbstractGeneralStatusMessage#statusCode() statusCode}
    *    .build();
    * </pre>
    * @return A new GeneralStatusMessage builder
    */
   public static GeneralStatusMessage.Builder builder() {
      return new GeneralStatusMessage.Builder();
   }
   /**
    * Builds instances of type {@link GeneralStatusMessage GeneralStatusMessage}.
    * Initialize attributes and then invoke the {@link #build()} method to create an
    * immutable instance.
    * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
    * but instead used immediately to create instances.</em>
    */
   @Generated(from = "AbstractGeneralStatusMessage", generator = "Immutables")
   public static final class Builder extends GeneralStatusMessageParser {
      private static final long INIT_BIT_STATUS_CODE = 0x1L;
      private long initBits = 0x1L;
      private StatusCode2 statusCode;
      private Builder() {
      }
      /**
       * Fill a builder with attribute values from the provided {@code AbstractGeneralStatusMessage} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      public final Builder from(AbstractGeneralStatusMessage instance) {
         Objects.requireNonNull(instance, "instance");
         statusCode(instance.statusCode());
         return this;
      }
      /**
       * Initializes the value for the {@link AbstractGeneralStatusMessage#statusCode() statusCode} attribute.
       * @param statusCode The value for statusCode 
       * @return {@code this} builder for use in a chained invocation
       */
      public final Builder statusCode(StatusCode2 statusCode) {
         this.statusCode = Objects.requireNonNull(statusCode, "statusCode");
         initBits &= ~INIT_BIT_STATUS_CODE;
         return this;
      }
      /**
       * Builds a new {@link GeneralStatusMessage GeneralStatusMessage}.
       * @return An immutable instance of GeneralStatusMessage
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public GeneralStatusMessage build() {
         if (initBits != 0) {
            throw new IllegalStateException(formatRequiredAttributesMessage());
         }
         return new GeneralStatusMessage(null, statusCode);
      }
      private String formatRequiredAttributesMessage() {
         List<String> attributes = new ArrayList<>();
         if ((initBits & INIT_BIT_STATUS_CODE) != 0) attributes.add("statusCode");
         return "Cannot build GeneralStatusMessage, some of required attributes are not set " + attributes;
      }
   }
}
