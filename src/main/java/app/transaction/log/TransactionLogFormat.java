package app.transaction.log;

import app.keyapi.TextBuilder;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.transaction.model.LogEventStatus;
import com.dramevik.deviceagent.transaction.model.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

import transactionlog.AbstractTransactionLogFormat;

/**
 * Immutable implementation of {@link AbstractTransactionLogFormat}.
 * <p>
 * Use the {@link Builder} to create immutable instances.
 */
@Generated(from = "AbstractTransactionLogFormat", generator = "Immutables")
public final class TransactionLogFormat implements AbstractTransactionLogFormat {
    public final Date timestamp;
    public final @Nullable String vehicleIds;
    public final @Nullable String subjectIds;
    public final @Nullable String deviceIds;
    public final @Nullable String keyInfoIds;
    public final @Nullable String cardIds;
    public final @Nullable String tokenIds;
    public final @Nullable KeyType keyType;
    public final @Nullable TransactionType transaction;
    public final String action;
    public final LogEventStatus status;
    public final @Nullable String parameter1;
    public final @Nullable String parameter2;

    public TransactionLogFormat(
            Date timestamp,
            @Nullable String vehicleIds,
            @Nullable String subjectIds,
            @Nullable String deviceIds,
            @Nullable String keyInfoIds,
            @Nullable String cardIds,
            @Nullable String tokenIds,
            @Nullable KeyType keyType,
            @Nullable TransactionType transaction,
            String action,
            LogEventStatus status,
            @Nullable String parameter1,
            @Nullable String parameter2) {
        this.timestamp = timestamp;
        this.vehicleIds = vehicleIds;
        this.subjectIds = subjectIds;
        this.deviceIds = deviceIds;
        this.keyInfoIds = keyInfoIds;
        this.cardIds = cardIds;
        this.tokenIds = tokenIds;
        this.keyType = keyType;
        this.transaction = transaction;
        this.action = action;
        this.status = status;
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
    }

    /**
     * @return The value of the {@code timestamp} attribute
     */
    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * @return The value of the {@code vehicleIds} attribute
     */
    @Override
    @Nullable
    public String getVehicleIds() {
        return vehicleIds;
    }

    /**
     * @return The value of the {@code subjectIds} attribute
     */
    @Override
    @Nullable
    public String getSubjectIds() {
        return subjectIds;
    }

    /**
     * @return The value of the {@code deviceIds} attribute
     */
    @Override
    @Nullable
    public String getDeviceIds() {
        return deviceIds;
    }

    /**
     * @return The value of the {@code keyInfoIds} attribute
     */
    @Override
    @Nullable
    public String getKeyInfoIds() {
        return keyInfoIds;
    }

    /**
     * @return The value of the {@code cardIds} attribute
     */
    @Override
    @Nullable
    public String getCardIds() {
        return cardIds;
    }

    /**
     * @return The value of the {@code tokenIds} attribute
     */
    @Override
    @Nullable
    public String getTokenIds() {
        return tokenIds;
    }

    /**
     * @return The value of the {@code keyType} attribute
     */
    @Override
    @Nullable
    public KeyType getKeyType() {
        return keyType;
    }

    /**
     * @return The value of the {@code transaction} attribute
     */
    @Override
    @Nullable
    public TransactionType getTransaction() {
        return transaction;
    }

    /**
     * @return The value of the {@code action} attribute
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * @return The value of the {@code status} attribute
     */
    @Override
    public LogEventStatus getStatus() {
        return status;
    }

    /**
     * @return The value of the {@code parameter1} attribute
     */
    @Override
    @Nullable
    public String getParameter1() {
        return parameter1;
    }

    /**
     * @return The value of the {@code parameter2} attribute
     */
    @Override
    @Nullable
    public String getParameter2() {
        return parameter2;
    }

    /**
     * This instance is equal to all instances of {@code TransactionLogFormat} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof TransactionLogFormat
                && equalTo((TransactionLogFormat) another);
    }

    private boolean equalTo(TransactionLogFormat another) {
        return timestamp.equals(another.timestamp)
                && equalsNullable(vehicleIds, another.vehicleIds)
                && equalsNullable(subjectIds, another.subjectIds)
                && equalsNullable(deviceIds, another.deviceIds)
                && equalsNullable(keyInfoIds, another.keyInfoIds)
                && equalsNullable(cardIds, another.cardIds)
                && equalsNullable(tokenIds, another.tokenIds)
                && equalsNullable(keyType, another.keyType)
                && equalsNullable(transaction, another.transaction)
                && action.equals(another.action)
                && status.equals(another.status)
                && equalsNullable(parameter1, another.parameter1)
                && equalsNullable(parameter2, another.parameter2);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCodeOf(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Computes a hash code from attributes: {@code timestamp}, {@code vehicleIds}, {@code subjectIds}, {@code deviceIds}, {@code keyInfoIds}, {@code cardIds}, {@code tokenIds}, {@code keyType}, {@code transaction}, {@code action}, {@code status}, {@code parameter1}, {@code parameter2}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + timestamp.hashCode();
        h += (h << 5) + hashCodeOf(vehicleIds);
        h += (h << 5) + hashCodeOf(subjectIds);
        h += (h << 5) + hashCodeOf(deviceIds);
        h += (h << 5) + hashCodeOf(keyInfoIds);
        h += (h << 5) + hashCodeOf(cardIds);
        h += (h << 5) + hashCodeOf(tokenIds);
        h += (h << 5) + hashCodeOf(keyType);
        h += (h << 5) + hashCodeOf(transaction);
        h += (h << 5) + action.hashCode();
        h += (h << 5) + status.hashCode();
        h += (h << 5) + hashCodeOf(parameter1);
        h += (h << 5) + hashCodeOf(parameter2);
        return h;
    }

    /**
     * Prints the immutable value {@code TransactionLogFormat} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return TextBuilder.newBuilder("TransactionLogFormat{timestamp=").append(timestamp)
                .append(", vehicleIds=").append(vehicleIds)
                .append(", subjectIds=").append(subjectIds)
                .append(", deviceIds=").append(deviceIds)
                .append(", keyInfoIds=").append(keyInfoIds)
                .append(", cardIds=").append(cardIds)
                .append(", tokenIds=").append(tokenIds)
                .append(", keyType=").append(keyType)
                .append(", transaction=").append(transaction)
                .append(", action=").append(action)
                .append(", status=").append(status)
                .append(", parameter1=").append(parameter1)
                .append(", parameter2=").append(parameter2)
                .append("}")
                .toString();
    }

    /**
     * Builds instances of type {@link TransactionLogFormat TransactionLogFormat}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractTransactionLogFormat", generator = "Immutables")
    public static final class Builder {
        private static final long INIT_BIT_TIMESTAMP = 0x1L;
        private static final long INIT_BIT_ACTION = 0x2L;
        private static final long INIT_BIT_STATUS = 0x4L;
        public long initBits = 0x7L;

        public Date timestamp;
        public @Nullable String vehicleIds;
        public @Nullable String subjectIds;
        public @Nullable String deviceIds;
        public @Nullable String keyInfoIds;
        public @Nullable String cardIds;
        public @Nullable String tokenIds;
        public @Nullable KeyType keyType;
        public @Nullable TransactionType transaction;
        public String action;
        public LogEventStatus status;
        public @Nullable String parameter1;
        public @Nullable String parameter2;

        /**
         * Initializes the value for the {@link AbstractTransactionLogFormat#getTimestamp() timestamp} attribute.
         *
         * @param timestamp The value for timestamp
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setTimestamp(Date timestamp) {
            this.timestamp = Objects.requireNonNull(timestamp, "timestamp");
            initBits &= ~INIT_BIT_TIMESTAMP;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLogFormat#getAction() action} attribute.
         *
         * @param action The value for action
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setAction(String action) {
            this.action = Objects.requireNonNull(action, "action");
            initBits &= ~INIT_BIT_ACTION;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLogFormat#getStatus() status} attribute.
         *
         * @param status The value for status
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setStatus(LogEventStatus status) {
            this.status = Objects.requireNonNull(status, "status");
            initBits &= ~INIT_BIT_STATUS;
            return this;
        }

        /**
         * Builds a new {@link TransactionLogFormat TransactionLogFormat}.
         *
         * @return An immutable instance of TransactionLogFormat
         * @throws IllegalStateException if any required attributes are missing
         */
        public final TransactionLogFormat build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new TransactionLogFormat(
                    timestamp,
                    vehicleIds,
                    subjectIds,
                    deviceIds,
                    keyInfoIds,
                    cardIds,
                    tokenIds,
                    keyType,
                    transaction,
                    action,
                    status,
                    parameter1,
                    parameter2);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TIMESTAMP) != 0) {
                attributes.add("timestamp");
            }
            if ((initBits & INIT_BIT_ACTION) != 0) {
                attributes.add("action");
            }
            if ((initBits & INIT_BIT_STATUS) != 0) {
                attributes.add("status");
            }
            return "Cannot build TransactionLogFormat, some of required attributes are not set " + attributes;
        }
    }
}
