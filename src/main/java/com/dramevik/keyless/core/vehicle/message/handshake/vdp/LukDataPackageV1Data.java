package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.crypto.key.Key;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(from = "AbstractLukDataPackageV1.AbstractLukDataPackageV1Data", generator = "Immutables")
public final class LukDataPackageV1Data implements ServiceKeyPackage.ServiceKeyPackageData {

  private final Date date;
  private final int serviceKeyId;
  private final Key serviceKey;
  private final Date startDate;
  private final Date expirationDate;
  private final Integer counter;
  private final Integer permission;
  private final byte[] additionalKeyInfo;

  private LukDataPackageV1Data(
      Date date,
      int serviceKeyId,
      Key serviceKey,
      Date startDate,
      Date expirationDate,
      Integer counter,
      Integer permission,
      byte[] additionalKeyInfo) {
    this.date = date;
    this.serviceKeyId = serviceKeyId;
    this.serviceKey = serviceKey;
    this.startDate = startDate;
    this.expirationDate = expirationDate;
    this.counter = counter;
    this.permission = permission;
    this.additionalKeyInfo = additionalKeyInfo;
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
  public Date expirationDate() {
    return expirationDate;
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

  public final LukDataPackageV1Data withAdditionalKeyInfo(byte... value) {
    byte[] newValue = value == null ? null : value.clone();
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        this.serviceKey,
        this.startDate,
        this.expirationDate,
        this.counter,
        this.permission,
        newValue);
  }

  public final LukDataPackageV1Data withCounter(Integer value) {
    if (Objects.equals(this.counter, value)) return this;
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        this.serviceKey,
        this.startDate,
        this.expirationDate,
        value,
        this.permission,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withDate(Date value) {
    if (this.date == value) return this;
    Date newValue = Objects.requireNonNull(value, "date");
    return new LukDataPackageV1Data(
        newValue,
        this.serviceKeyId,
        this.serviceKey,
        this.startDate,
        this.expirationDate,
        this.counter,
        this.permission,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withExpirationDate(Date value) {
    if (this.expirationDate == value) return this;
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        this.serviceKey,
        this.startDate,
        value,
        this.counter,
        this.permission,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withPermission(Integer value) {
    if (Objects.equals(this.permission, value)) return this;
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        this.serviceKey,
        this.startDate,
        this.expirationDate,
        this.counter,
        value,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withServiceKey(Key value) {
    if (this.serviceKey == value) return this;
    Key newValue = Objects.requireNonNull(value, "serviceKey");
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        newValue,
        this.startDate,
        this.expirationDate,
        this.counter,
        this.permission,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withServiceKeyId(int value) {
    if (this.serviceKeyId == value) return this;
    return new LukDataPackageV1Data(
        this.date,
        value,
        this.serviceKey,
        this.startDate,
        this.expirationDate,
        this.counter,
        this.permission,
        this.additionalKeyInfo);
  }

  public final LukDataPackageV1Data withStartDate(Date value) {
    if (this.startDate == value) return this;
    return new LukDataPackageV1Data(
        this.date,
        this.serviceKeyId,
        this.serviceKey,
        value,
        this.expirationDate,
        this.counter,
        this.permission,
        this.additionalKeyInfo);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof LukDataPackageV1Data
        && equalTo((LukDataPackageV1Data) another);
  }

  private boolean equalTo(LukDataPackageV1Data another) {
    return date.equals(another.date)
        && serviceKeyId == another.serviceKeyId
        && serviceKey.equals(another.serviceKey)
        && Objects.equals(startDate, another.startDate)
        && Objects.equals(expirationDate, another.expirationDate)
        && Objects.equals(counter, another.counter)
        && Objects.equals(permission, another.permission)
        && Arrays.equals(additionalKeyInfo, another.additionalKeyInfo);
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
    return h;
  }

  @Override
  public String toString() {
    return "LukDataPackageV1Data{"
        + "date=" + date
        + ", serviceKeyId=" + serviceKeyId
        + ", serviceKey=" + serviceKey
        + ", startDate=" + startDate
        + ", expirationDate=" + expirationDate
        + ", counter=" + counter
        + ", permission=" + permission
        + ", additionalKeyInfo=" + Arrays.toString(additionalKeyInfo)
        + "}";
  }

  public static LukDataPackageV1Data copyOf(ServiceKeyPackage.ServiceKeyPackageData instance) {
    if (instance instanceof LukDataPackageV1Data) {
      return (LukDataPackageV1Data) instance;
    }
    return LukDataPackageV1Data.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AbstractLukDataPackageV1.AbstractLukDataPackageV1Data", generator = "Immutables")
  public static final class Builder extends ServiceKeyPackage.ServiceKeyPackageData.ServiceKeyPackageDataTemplate {
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_SERVICE_KEY_ID = 0x2L;
    private static final long INIT_BIT_SERVICE_KEY = 0x4L;
    private long initBits = 0x7L;

    private Date date;
    private int serviceKeyId;
    private Key serviceKey;
    private Date startDate;
    private Date expirationDate;
    private Integer counter;
    private Integer permission;
    private byte[] additionalKeyInfo;

    private Builder() {
    }

    public final Builder from(ServiceKeyPackage.ServiceKeyPackageData instance) {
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
    public final Builder date(Date date) {
      this.date = Objects.requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    @Override
    public final Builder serviceKeyId(int serviceKeyId) {
      this.serviceKeyId = serviceKeyId;
      initBits &= ~INIT_BIT_SERVICE_KEY_ID;
      return this;
    }

    @Override
    public final Builder serviceKey(Key serviceKey) {
      this.serviceKey = Objects.requireNonNull(serviceKey, "serviceKey");
      initBits &= ~INIT_BIT_SERVICE_KEY;
      return this;
    }

    @Override
    public final Builder startDate(Date startDate) {
      this.startDate = startDate;
      return this;
    }

    @Override
    public final Builder expirationDate(Date expirationDate) {
      this.expirationDate = expirationDate;
      return this;
    }

    @Override
    public final Builder counter(Integer counter) {
      this.counter = counter;
      return this;
    }

    @Override
    public final Builder permission(Integer permission) {
      this.permission = permission;
      return this;
    }

    @Override
    public final Builder additionalKeyInfo(byte... additionalKeyInfo) {
      this.additionalKeyInfo = additionalKeyInfo == null ? null : additionalKeyInfo.clone();
      return this;
    }

    public LukDataPackageV1Data build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LukDataPackageV1Data(date, serviceKeyId, serviceKey, startDate, expirationDate, counter, permission, additionalKeyInfo);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_SERVICE_KEY_ID) != 0) attributes.add("serviceKeyId");
      if ((initBits & INIT_BIT_SERVICE_KEY) != 0) attributes.add("serviceKey");
      return "Cannot build LukDataPackageV1Data, some of required attributes are not set " + attributes;
    }
  }
}
