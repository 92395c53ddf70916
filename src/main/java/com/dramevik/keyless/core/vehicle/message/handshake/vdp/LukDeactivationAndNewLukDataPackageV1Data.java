package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.AbstractLukDeactivationAndNewLukDataPackageV1.AbstractLukDeactivationAndNewLukDataPackageV1Data;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(from = "AbstractLukDeactivationAndNewLukDataPackageV1.AbstractLukDeactivationAndNewLukDataPackageV1Data",
        generator = "Immutables")
public final class LukDeactivationAndNewLukDataPackageV1Data implements AbstractLukDeactivationAndNewLukDataPackageV1Data {
    private final byte[] additionalKeyInfo;
    private final Integer counter;
    private final Date date;
    private final List<Integer> deactivationServiceKeyIds;
    private final Date expirationDate;
    private final Integer permission;
    private final Key serviceKey;
    private final int serviceKeyId;
    private final Date startDate;

    private LukDeactivationAndNewLukDataPackageV1Data(Date date,
                                                      int serviceKeyId,
                                                      Key serviceKey,
                                                      Date startDate,
                                                      Date expirationDate,
                                                      Integer counter,
                                                      Integer permission,
                                                      byte[] additionalKeyInfo,
                                                      List<Integer> deactivationServiceKeyIds) {
        this.date = date;
        this.serviceKeyId = serviceKeyId;
        this.serviceKey = serviceKey;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
        this.counter = counter;
        this.permission = permission;
        this.additionalKeyInfo = additionalKeyInfo;
        this.deactivationServiceKeyIds = deactivationServiceKeyIds;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static LukDeactivationAndNewLukDataPackageV1Data copyOf(AbstractLukDeactivationAndNewLukDataPackageV1Data instance) {
        if (instance instanceof LukDeactivationAndNewLukDataPackageV1Data) {
            return (LukDeactivationAndNewLukDataPackageV1Data) instance;
        }
        return LukDeactivationAndNewLukDataPackageV1Data.builder()
            .from(instance)
            .build();
    }

    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) continue;
            if (checkNulls) Objects.requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch (list.size()) {
        case 0:
            return Collections.emptyList();
        case 1:
            return Collections.singletonList(list.get(0));
        default:
            if (clone) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            } else {
                if (list instanceof ArrayList<?>) {
                    ((ArrayList<?>) list).trimToSize();
                }
                return Collections.unmodifiableList(list);
            }
        }
    }

    private boolean equalTo(LukDeactivationAndNewLukDataPackageV1Data another) {
        return date.equals(another.date) &&
            serviceKeyId == another.serviceKeyId &&
            serviceKey.equals(another.serviceKey) &&
            Objects.equals(startDate, another.startDate) &&
            Objects.equals(expirationDate, another.expirationDate) &&
            Objects.equals(counter, another.counter) &&
            Objects.equals(permission, another.permission) &&
            Arrays.equals(additionalKeyInfo, another.additionalKeyInfo) &&
            deactivationServiceKeyIds.equals(another.deactivationServiceKeyIds);
    }

    @Override
    public byte[] additionalKeyInfo() {
        return additionalKeyInfo == null ? null : additionalKeyInfo.clone();
    }

    @Override
    public Integer counter() {
        return counter;
    }

    @Override
    public Date date() {
        return date;
    }

    @Override
    public List<Integer> deactivationServiceKeyIds() {
        return deactivationServiceKeyIds;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof LukDeactivationAndNewLukDataPackageV1Data && equalTo((LukDeactivationAndNewLukDataPackageV1Data) another);
    }

    @Override
    public Date expirationDate() {
        return expirationDate;
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + date.hashCode();
        h += (h << 5) + serviceKeyId;
        h += (h << 5) + serviceKey.hashCode();
        h += (h << 5) + Objects.hashCode(startDate);
        h += (h << 5) + Objects.hashCode(expirationDate);
        h += (h << 5) + Objects.hashCode(counter);
        h += (h << 5) + Objects.hashCode(permission);
        h += (h << 5) + Arrays.hashCode(additionalKeyInfo);
        h += (h << 5) + deactivationServiceKeyIds.hashCode();
        return h;
    }

    @Override
    public Integer permission() {
        return permission;
    }

    @Override
    public Key serviceKey() {
        return serviceKey;
    }

    @Override
    public int serviceKeyId() {
        return serviceKeyId;
    }

    @Override
    public Date startDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return "LukDeactivationAndNewLukDataPackageV1Data{"
            + "date=" + date
            + ", serviceKeyId=" + serviceKeyId
            + ", serviceKey=" + serviceKey
            + ", startDate=" + startDate
            + ", expirationDate=" + expirationDate
            + ", counter=" + counter
            + ", permission=" + permission
            + ", additionalKeyInfo=" + Arrays.toString(additionalKeyInfo)
            + ", deactivationServiceKeyIds=" + deactivationServiceKeyIds
            + "}";
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withAdditionalKeyInfo(byte... value) {
        byte[] newValue = value == null ? null : value.clone();
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, newValue, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withCounter(Integer value) {
        if (Objects.equals(this.counter, value)) return this;
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, value, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withDate(Date value) {
        if (this.date == value) return this;
        Date newValue = Objects.requireNonNull(value, "date");
        return new LukDeactivationAndNewLukDataPackageV1Data(newValue, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withDeactivationServiceKeyIds(int... elements) {
        List<Integer> list = new ArrayList<>(elements.length);
        for (int element : elements) {
            list.add(element);
        }
        List<Integer> newValue = createUnmodifiableList(false, list);
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo, newValue);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withDeactivationServiceKeyIds(Iterable<Integer> elements) {
        if (this.deactivationServiceKeyIds == elements) return this;
        List<Integer> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo, newValue);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withExpirationDate(Date value) {
        if (this.expirationDate == value) return this;
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, value, counter, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withPermission(Integer value) {
        if (Objects.equals(this.permission, value)) return this;
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, value, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withServiceKey(Key value) {
        if (this.serviceKey == value) return this;
        Key newValue = Objects.requireNonNull(value, "serviceKey");
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, newValue, startDate, expirationDate, counter, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withServiceKeyId(int value) {
        if (this.serviceKeyId == value) return this;
        return new LukDeactivationAndNewLukDataPackageV1Data(date, value, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    public final LukDeactivationAndNewLukDataPackageV1Data withStartDate(Date value) {
        if (this.startDate == value) return this;
        return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, value, expirationDate, counter, permission, additionalKeyInfo, deactivationServiceKeyIds);
    }

    @Generated(from = "AbstractLukDeactivationAndNewLukDataPackageV1.AbstractLukDeactivationAndNewLukDataPackageV1Data",
            generator = "Immutables")
    public static final class Builder extends AbstractLukDeactivationAndNewLukDataPackageV1Data.DataBuilder {
        private static final long INIT_BIT_DATE = 0x1L;
        private static final long INIT_BIT_SERVICE_KEY_ID = 0x2L;
        private static final long INIT_BIT_SERVICE_KEY = 0x4L;
        private long initBits = 0x7L;

        private byte[] additionalKeyInfo;
        private Integer counter;
        private Date date;
        private List<Integer> deactivationServiceKeyIds = new ArrayList<Integer>();
        private Date expirationDate;
        private Integer permission;
        private Key serviceKey;
        private int serviceKeyId;
        private Date startDate;

        private Builder() {
        }

        public final Builder addDeactivationServiceKeyIds(int element) {
            this.deactivationServiceKeyIds.add(element);
            return this;
        }

        public final Builder addDeactivationServiceKeyIds(int... elements) {
            for (int element : elements) {
                this.deactivationServiceKeyIds.add(element);
            }
            return this;
        }

        public final Builder addAllDeactivationServiceKeyIds(Iterable<Integer> elements) {
            for (int element : elements) {
                this.deactivationServiceKeyIds.add(element);
            }
            return this;
        }

        public final Builder deactivationServiceKeyIds(Iterable<Integer> elements) {
            this.deactivationServiceKeyIds.clear();
            return addAllDeactivationServiceKeyIds(elements);
        }

        public final Builder from(AbstractLukDeactivationAndNewLukDataPackageV1Data instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        public final Builder from(ServiceKeyInfo instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof AbstractLukDeactivationAndNewLukDataPackageV1Data) {
                AbstractLukDeactivationAndNewLukDataPackageV1Data instance = (AbstractLukDeactivationAndNewLukDataPackageV1Data) object;
                addAllDeactivationServiceKeyIds(instance.deactivationServiceKeyIds());
            }
            if (object instanceof ServiceKeyInfo) {
                ServiceKeyInfo instance = (ServiceKeyInfo) object;
                date(instance.date());
                serviceKeyId(instance.serviceKeyId());
                byte[] additionalKeyInfoValue = instance.additionalKeyInfo();
                if (additionalKeyInfoValue != null) {
                    additionalKeyInfo(additionalKeyInfoValue);
                }
                Integer permissionValue = instance.permission();
                if (permissionValue != null) {
                    permission(permissionValue);
                }
                serviceKey(instance.serviceKey());
                Integer counterValue = instance.counter();
                if (counterValue != null) {
                    counter(counterValue);
                }
                Date startDateValue = instance.startDate();
                if (startDateValue != null) {
                    startDate(startDateValue);
                }
                Date expirationDateValue = instance.expirationDate();
                if (expirationDateValue != null) {
                    expirationDate(expirationDateValue);
                }
            }
        }

        @Override
        public final Builder additionalKeyInfo(byte... value) {
            this.additionalKeyInfo = value == null ? null : value.clone();
            return this;
        }

        @Override
        public final Builder counter(Integer counter) {
            this.counter = counter;
            return this;
        }

        @Override
        public final Builder date(Date date) {
            this.date = Objects.requireNonNull(date, "date");
            initBits &= ~INIT_BIT_DATE;
            return this;
        }

        @Override
        public final Builder expirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        @Override
        public final Builder permission(Integer permission) {
            this.permission = permission;
            return this;
        }

        @Override
        public final Builder serviceKey(Key serviceKey) {
            this.serviceKey = Objects.requireNonNull(serviceKey, "serviceKey");
            initBits &= ~INIT_BIT_SERVICE_KEY;
            return this;
        }

        @Override
        public final Builder serviceKeyId(int serviceKeyId) {
            this.serviceKeyId = serviceKeyId;
            initBits &= ~INIT_BIT_SERVICE_KEY_ID;
            return this;
        }

        @Override
        public final Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public LukDeactivationAndNewLukDataPackageV1Data build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new LukDeactivationAndNewLukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo, createUnmodifiableList(true, deactivationServiceKeyIds));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
            if ((initBits & INIT_BIT_SERVICE_KEY_ID) != 0) attributes.add("serviceKeyId");
            if ((initBits & INIT_BIT_SERVICE_KEY) != 0) attributes.add("serviceKey");
            return "Cannot build LukDeactivationAndNewLukDataPackageV1Data, some of required attributes are not set " + attributes;
        }
    }
}
