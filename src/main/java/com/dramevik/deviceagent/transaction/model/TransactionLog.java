package com.dramevik.deviceagent.transaction.model;

import com.dramevik.deviceagent.KeyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.immutables.value.Generated;

@Generated(from = "AbstractTransactionLog", generator = "Immutables")
public final class TransactionLog implements AbstractTransactionLog {
    private final Date timestamp;
    private final Set<String> vehicleIds;
    private final Set<String> subjectIds;
    private final Set<String> deviceIds;
    private final Set<String> keyInfoIds;
    private final Set<String> cardIds;
    private final Set<String> tokenIds;
    private final KeyType keyType;
    private final TransactionType transaction;
    private final String action;
    private final LogEventStatus status;
    private final String parameter1;
    private final String parameter2;

    private TransactionLog(
            Date timestamp,
            Set<String> vehicleIds,
            Set<String> subjectIds,
            Set<String> deviceIds,
            Set<String> keyInfoIds,
            Set<String> cardIds,
            Set<String> tokenIds,
            KeyType keyType,
            TransactionType transaction,
            String action,
            LogEventStatus status,
            String parameter1,
            String parameter2) {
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
     * Transaction log timestamp.
     * @return Log timestamp
     */
    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Vehicle tokens related to transaction.
     * @return Related vehicle tokens
     */
    @Override
    public Set<String> getVehicleIds() {
        return vehicleIds;
    }

    /**
     * Subject tokens related to transaction.
     * @return Related subject tokens
     */
    @Override
    public Set<String> getSubjectIds() {
        return subjectIds;
    }

    /**
     * Device tokens related to transaction.
     * @return Related device tokens
     */
    @Override
    public Set<String> getDeviceIds() {
        return deviceIds;
    }

    /**
     * Key info tokens related to transaction.
     * @return Related key info tokens
     */
    @Override
    public Set<String> getKeyInfoIds() {
        return keyInfoIds;
    }

    /**
     * Card tokens related to transaction.
     * @return Related card tokens
     */
    @Override
    public Set<String> getCardIds() {
        return cardIds;
    }

    /**
     * Tokens related to transaction.
     * @return Related tokens
     */
    @Override
    public Set<String> getTokenIds() {
        return tokenIds;
    }

    /**
     * Type of related key.
     * @return Type related to transaction, may be {@code null}
     */
    @Override
    public KeyType getKeyType() {
        return keyType;
    }

    /**
     * Transaction related to log.
     * @return Related transaction type
     */
    @Override
    public TransactionType getTransaction() {
        return transaction;
    }

    /**
     * Sent action.
     * @return Sent action
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Transaction log result.
     * @return Log result
     */
    @Override
    public LogEventStatus getStatus() {
        return status;
    }

    /**
     * Extra parameter for status.
     * @return Extra parameter, may be {@code null}
     */
    @Override
    public String getParameter1() {
        return parameter1;
    }

    /**
     * Extra parameter two for status.
     * @return Extra parameter, may be {@code null}
     */
    @Override
    public String getParameter2() {
        return parameter2;
    }

    /**
     * This instance is equal to all instances of {@code TransactionLog} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof TransactionLog
            && equalTo((TransactionLog) another);
    }

    private boolean equalTo(TransactionLog another) {
        return timestamp.equals(another.timestamp)
            && vehicleIds.equals(another.vehicleIds)
            && subjectIds.equals(another.subjectIds)
            && deviceIds.equals(another.deviceIds)
            && keyInfoIds.equals(another.keyInfoIds)
            && cardIds.equals(another.cardIds)
            && tokenIds.equals(another.tokenIds)
            && areEqual(keyType, another.keyType)
            && transaction.equals(another.transaction)
            && action.equals(another.action)
            && status.equals(another.status)
            && areEqual(parameter1, another.parameter1)
            && areEqual(parameter2, another.parameter2);
    }

    private static boolean areEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Computes a hash code derived from all attributes of {@code TransactionLog}: each attribute's hash code is added
     * to the running value together with that value shifted left by 5.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + timestamp.hashCode();
        h += (h << 5) + vehicleIds.hashCode();
        h += (h << 5) + subjectIds.hashCode();
        h += (h << 5) + deviceIds.hashCode();
        h += (h << 5) + keyInfoIds.hashCode();
        h += (h << 5) + cardIds.hashCode();
        h += (h << 5) + tokenIds.hashCode();
        h += (h << 5) + hashOf(keyType);
        h += (h << 5) + transaction.hashCode();
        h += (h << 5) + action.hashCode();
        h += (h << 5) + status.hashCode();
        h += (h << 5) + hashOf(parameter1);
        h += (h << 5) + hashOf(parameter2);
        return h;
    }

    private static int hashOf(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Prints the immutable value {@code TransactionLog} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "TransactionLog{"
            + "timestamp=" + timestamp
            + ", vehicleIds=" + vehicleIds
            + ", subjectIds=" + subjectIds
            + ", deviceIds=" + deviceIds
            + ", keyInfoIds=" + keyInfoIds
            + ", cardIds=" + cardIds
            + ", tokenIds=" + tokenIds
            + ", keyType=" + keyType
            + ", transaction=" + transaction
            + ", action=" + action
            + ", status=" + status
            + ", parameter1=" + parameter1
            + ", parameter2=" + parameter2
            + "}";
    }

    /**
     * Creates a builder for {@link TransactionLog TransactionLog}.
     * @return A new TransactionLog builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link TransactionLog TransactionLog}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractTransactionLog", generator = "Immutables")
    public static final class Builder {
        private static final long INIT_BIT_TIMESTAMP = 0x1L;
        private static final long INIT_BIT_TRANSACTION = 0x2L;
        private static final long INIT_BIT_ACTION = 0x4L;
        private static final long INIT_BIT_STATUS = 0x8L;
        private long initBits = 0xfL;

        private Date timestamp;
        private List<String> vehicleIds = new ArrayList<String>();
        private List<String> subjectIds = new ArrayList<String>();
        private List<String> deviceIds = new ArrayList<String>();
        private List<String> keyInfoIds = new ArrayList<String>();
        private List<String> cardIds = new ArrayList<String>();
        private List<String> tokenIds = new ArrayList<String>();
        private KeyType keyType;
        private TransactionType transaction;
        private String action;
        private LogEventStatus status;
        private String parameter1;
        private String parameter2;

        private Builder() {
        }

        /**
         * Sets all elements for {@code vehicleIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of vehicleIds elements
         * @return A reference to this Builder
         */
        public final Builder setVehicleIds(Iterable<String> elements) {
            this.vehicleIds.clear();
            return addAllVehicleIds(elements);
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getAction() action} attribute.
         * @param action The value for action
         * @return A reference to this Builder
         */
        public final Builder setAction(String action) {
            this.action = checkNotNull(action, "action");
            initBits &= ~INIT_BIT_ACTION;
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getCardIds() cardIds} set.
         * @param elements An iterable of cardIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllCardIds(Iterable<String> elements) {
            for (String element : elements) {
                this.cardIds.add(checkNotNull(element, "cardIds element"));
            }
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getDeviceIds() deviceIds} set.
         * @param elements An iterable of deviceIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllDeviceIds(Iterable<String> elements) {
            for (String element : elements) {
                this.deviceIds.add(checkNotNull(element, "deviceIds element"));
            }
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getKeyInfoIds() keyInfoIds} set.
         * @param elements An iterable of keyInfoIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllKeyInfoIds(Iterable<String> elements) {
            for (String element : elements) {
                this.keyInfoIds.add(checkNotNull(element, "keyInfoIds element"));
            }
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getSubjectIds() subjectIds} set.
         * @param elements An iterable of subjectIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllSubjectIds(Iterable<String> elements) {
            for (String element : elements) {
                this.subjectIds.add(checkNotNull(element, "subjectIds element"));
            }
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getTokenIds() tokenIds} set.
         * @param elements An iterable of tokenIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllTokenIds(Iterable<String> elements) {
            for (String element : elements) {
                this.tokenIds.add(checkNotNull(element, "tokenIds element"));
            }
            return this;
        }

        /**
         * Adds elements to {@link AbstractTransactionLog#getVehicleIds() vehicleIds} set.
         * @param elements An iterable of vehicleIds elements
         * @return A reference to this Builder
         */
        public final Builder addAllVehicleIds(Iterable<String> elements) {
            for (String element : elements) {
                this.vehicleIds.add(checkNotNull(element, "vehicleIds element"));
            }
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getCardIds() cardIds} set.
         * @param element A cardIds element
         * @return A reference to this Builder
         */
        public final Builder addCardId(String element) {
            this.cardIds.add(checkNotNull(element, "cardIds element"));
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getDeviceIds() deviceIds} set.
         * @param element A deviceIds element
         * @return A reference to this Builder
         */
        public final Builder addDeviceId(String element) {
            this.deviceIds.add(checkNotNull(element, "deviceIds element"));
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getKeyInfoIds() keyInfoIds} set.
         * @param element A keyInfoIds element
         * @return A reference to this Builder
         */
        public final Builder addKeyInfoId(String element) {
            this.keyInfoIds.add(checkNotNull(element, "keyInfoIds element"));
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getSubjectIds() subjectIds} set.
         * @param element A subjectIds element
         * @return A reference to this Builder
         */
        public final Builder addSubjectId(String element) {
            this.subjectIds.add(checkNotNull(element, "subjectIds element"));
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getTokenIds() tokenIds} set.
         * @param element A tokenIds element
         * @return A reference to this Builder
         */
        public final Builder addTokenId(String element) {
            this.tokenIds.add(checkNotNull(element, "tokenIds element"));
            return this;
        }

        /**
         * Adds one element to {@link AbstractTransactionLog#getVehicleIds() vehicleIds} set.
         * @param element A vehicleIds element
         * @return A reference to this Builder
         */
        public final Builder addVehicleId(String element) {
            this.vehicleIds.add(checkNotNull(element, "vehicleIds element"));
            return this;
        }

        /**
         * Sets all elements for {@code cardIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of cardIds elements
         * @return A reference to this Builder
         */
        public final Builder setCardIds(Iterable<String> elements) {
            this.cardIds.clear();
            return addAllCardIds(elements);
        }

        /**
         * Sets all elements for {@code deviceIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of deviceIds elements
         * @return A reference to this Builder
         */
        public final Builder setDeviceIds(Iterable<String> elements) {
            this.deviceIds.clear();
            return addAllDeviceIds(elements);
        }

        /**
         * Sets all elements for {@code keyInfoIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of keyInfoIds elements
         * @return A reference to this Builder
         */
        public final Builder setKeyInfoIds(Iterable<String> elements) {
            this.keyInfoIds.clear();
            return addAllKeyInfoIds(elements);
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getKeyType() keyType} attribute.
         * @param keyType The value for keyType (can be {@code null})
         * @return A reference to this Builder
         */
        public final Builder setKeyType(KeyType keyType) {
            this.keyType = keyType;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getParameter1() parameter1} attribute.
         * @param parameter1 The value for parameter1 (can be {@code null})
         * @return A reference to this Builder
         */
        public final Builder setParameter1(String parameter1) {
            this.parameter1 = parameter1;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getParameter2() parameter2} attribute.
         * @param parameter2 The value for parameter2 (can be {@code null})
         * @return A reference to this Builder
         */
        public final Builder setParameter2(String parameter2) {
            this.parameter2 = parameter2;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getStatus() status} attribute.
         * @param status The value for status
         * @return A reference to this Builder
         */
        public final Builder setStatus(LogEventStatus status) {
            this.status = checkNotNull(status, "status");
            initBits &= ~INIT_BIT_STATUS;
            return this;
        }

        /**
         * Sets all elements for {@code subjectIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of subjectIds elements
         * @return A reference to this Builder
         */
        public final Builder setSubjectIds(Iterable<String> elements) {
            this.subjectIds.clear();
            return addAllSubjectIds(elements);
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getTimestamp() timestamp} attribute.
         * @param timestamp The value for timestamp
         * @return A reference to this Builder
         */
        public final Builder setTimestamp(Date timestamp) {
            this.timestamp = checkNotNull(timestamp, "timestamp");
            initBits &= ~INIT_BIT_TIMESTAMP;
            return this;
        }

        /**
         * Sets all elements for {@code tokenIds} collection. Any previously added elements are discarded.
         * @param elements An iterable of tokenIds elements
         * @return A reference to this Builder
         */
        public final Builder setTokenIds(Iterable<String> elements) {
            this.tokenIds.clear();
            return addAllTokenIds(elements);
        }

        /**
         * Initializes the value for the {@link AbstractTransactionLog#getTransaction() transaction} attribute.
         * @param transaction The value for transaction
         * @return A reference to this Builder
         */
        public final Builder setTransaction(TransactionType transaction) {
            this.transaction = checkNotNull(transaction, "transaction");
            initBits &= ~INIT_BIT_TRANSACTION;
            return this;
        }

        /**
         * Builds a new {@link TransactionLog TransactionLog}.
         * @return An immutable instance of TransactionLog
         * @throws IllegalStateException if any required attributes are missing
         */
        public TransactionLog build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new TransactionLog(timestamp, copyToSet(vehicleIds), copyToSet(subjectIds), copyToSet(deviceIds), copyToSet(keyInfoIds), copyToSet(cardIds), copyToSet(tokenIds), keyType, transaction, action, status, parameter1, parameter2);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_TIMESTAMP) != 0) attributes.add("timestamp");
            if ((initBits & INIT_BIT_TRANSACTION) != 0) attributes.add("transaction");
            if ((initBits & INIT_BIT_ACTION) != 0) attributes.add("action");
            if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
            return "Cannot build TransactionLog, some of required attributes are not set " + attributes;
        }
    }

    private static <T> Set<T> copyToSet(List<T> list) {
        switch(list.size()) {
            case 0:
            return Collections.emptySet();
            case 1:
            return Collections.singleton(list.get(0));
            default:
            Set<T> set = new LinkedHashSet<T>(list.size());
            set.addAll(list);
            return Collections.unmodifiableSet(set);
        }
    }

    private static <T> T checkNotNull(T ref, String message) {
        if (ref == null) throw new NullPointerException(message);
        return ref;
    }
}
