package vdp;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Generated;

@Generated(from = "AbstractVdpMetadata", generator = "Immutables")
public final class VdpMetadata {
    private final String expectedVpcAtc;
    private final boolean recovery;
    private final String subjectId;
    private final int intMvkVersion;
    private final String transactionId;
    private final String transaction;

    private VdpMetadata(String expectedVpcAtc, boolean recovery, String subjectId, int intMvkVersion,
            String transactionId, String transaction) {
        this.expectedVpcAtc = expectedVpcAtc;
        this.recovery = recovery;
        this.subjectId = subjectId;
        this.intMvkVersion = intMvkVersion;
        this.transactionId = transactionId;
        this.transaction = transaction;
    }

    public static Builder builder() {
        return new Builder();
    }

    private boolean equalTo(VdpMetadata another) {
        return expectedVpcAtc.equals(another.expectedVpcAtc)
                && recovery == another.recovery
                && subjectId.equals(another.subjectId)
                && intMvkVersion == another.intMvkVersion
                && transactionId.equals(another.transactionId)
                && objectsEqual(transaction, another.transaction);
    }

    private static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    private static int hashOf(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public String getExpectedVpcAtc() {
        return expectedVpcAtc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof VdpMetadata && equalTo((VdpMetadata) o);
    }

    public int getIntMvkVersion() {
        return intMvkVersion;
    }

    public boolean isRecovery() {
        return recovery;
    }

    @Override
    public int hashCode() {
        int h = expectedVpcAtc.hashCode() + 177573;
        h += (h << 5) + (recovery ? 1231 : 1237);
        h += (h << 5) + subjectId.hashCode();
        h += (h << 5) + intMvkVersion;
        h += (h << 5) + transactionId.hashCode();
        return h + ((h << 5) + hashOf(transaction));
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        return "VdpMetadata{expectedVpcAtc=" + expectedVpcAtc + ", recovery=" + recovery + ", subjectId=" + subjectId
                + ", intMvkVersion=" + intMvkVersion + ", transactionId=" + transactionId + ", transaction="
                + transaction + "}";
    }

    @Generated(from = "AbstractVdpMetadata", generator = "Immutables")
    public static final class Builder {
        private String expectedVpcAtc;
        private boolean recovery;
        private String subjectId;
        private int intMvkVersion;
        private String transactionId;
        private String transaction;
        // One bit per required attribute that has not been set yet
        private long initBits = 31L;

        private Builder() {}

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                attributes.add("expectedVpcAtc");
            }
            if ((initBits & 2L) != 0L) {
                attributes.add("recovery");
            }
            if ((initBits & 4L) != 0L) {
                attributes.add("subjectId");
            }
            if ((initBits & 8L) != 0L) {
                attributes.add("intMvkVersion");
            }
            if ((initBits & 0x10L) != 0L) {
                attributes.add("transactionId");
            }
            return "Cannot build VdpMetadata, some of required attributes are not set " + attributes;
        }

        public VdpMetadata build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new VdpMetadata(expectedVpcAtc, recovery, subjectId, intMvkVersion, transactionId, transaction);
        }

        public final Builder setExpectedVpcAtc(String expectedVpcAtc) {
            this.expectedVpcAtc = VdpMetadata.requireNonNull(expectedVpcAtc, "expectedVpcAtc");
            initBits &= ~1L;
            return this;
        }

        public final Builder setIntMvkVersion(int intMvkVersion) {
            this.intMvkVersion = intMvkVersion;
            initBits &= ~8L;
            return this;
        }

        public final Builder setRecovery(boolean recovery) {
            this.recovery = recovery;
            initBits &= ~2L;
            return this;
        }

        public final Builder setSubjectId(String subjectId) {
            this.subjectId = VdpMetadata.requireNonNull(subjectId, "subjectId");
            initBits &= ~4L;
            return this;
        }

        public final Builder setTransaction(String transaction) {
            this.transaction = transaction;
            return this;
        }

        public final Builder setTransactionId(String transactionId) {
            this.transactionId = VdpMetadata.requireNonNull(transactionId, "transactionId");
            initBits &= ~0x10L;
            return this;
        }
    }
}
