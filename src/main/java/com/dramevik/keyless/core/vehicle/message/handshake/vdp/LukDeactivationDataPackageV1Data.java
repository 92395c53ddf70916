package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(
    from = "AbstractLukDeactivationDataPackageV1.AbstractLukDeactivationDataPackageV1Data",
    generator = "Immutables")
public final class LukDeactivationDataPackageV1Data
    implements AbstractLukDeactivationDataPackageV1.AbstractLukDeactivationDataPackageV1Data {
  private final Date date;
  private final List<Integer> serviceKeyIds;

  private LukDeactivationDataPackageV1Data(final Date date, final List<Integer> serviceKeyIds) {
    this.date = date;
    this.serviceKeyIds = serviceKeyIds;
  }

  public final LukDeactivationDataPackageV1Data withServiceKeyIds(final int... elements) {
    final ArrayList<Integer> wrappedList = new ArrayList<>(elements.length);
    for (final int element : elements) {
      wrappedList.add(element);
    }
    final List<Integer> newValue = createUnmodifiableList(false, wrappedList);
    return new LukDeactivationDataPackageV1Data(date, newValue);
  }

  public final LukDeactivationDataPackageV1Data withServiceKeyIds(final Iterable<Integer> elements) {
    if (serviceKeyIds == elements) {
      return this;
    }
    final List<Integer> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new LukDeactivationDataPackageV1Data(date, newValue);
  }

  public final LukDeactivationDataPackageV1Data withDate(final Date date) {
    if (this.date == date) {
      return this;
    }
    Objects.requireNonNull(date, "date");
    return new LukDeactivationDataPackageV1Data(date, serviceKeyIds);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LukDeactivationDataPackageV1Data copyOf(
      final AbstractLukDeactivationDataPackageV1.AbstractLukDeactivationDataPackageV1Data instance) {
    if (instance instanceof LukDeactivationDataPackageV1Data) {
      return (LukDeactivationDataPackageV1Data) instance;
    }
    return builder().from(instance).build();
  }

  private static <T> List<T> createSafeList(
      final Iterable<? extends T> iterable, final boolean checkNulls, final boolean skipNulls) {
    if (iterable instanceof Collection && ((Collection<?>) iterable).size() == 0) {
      return Collections.emptyList();
    }
    final ArrayList<T> list = new ArrayList<>();
    for (final T element : iterable) {
      if (skipNulls && element == null) {
        continue;
      }
      if (checkNulls) {
        Objects.requireNonNull(element, "element");
      }
      list.add(element);
    }
    return list;
  }

  private static <T> List<T> createUnmodifiableList(final boolean clone, final List<T> list) {
    switch (list.size()) {
      case 0:
        return Collections.emptyList();
      case 1:
        return Collections.singletonList(list.get(0));
      default:
        if (clone) {
          return Collections.unmodifiableList(new ArrayList<>(list));
        }
        if (list instanceof ArrayList) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
    }
  }

  private boolean equalTo(final LukDeactivationDataPackageV1Data another) {
    return date.equals(another.date) && serviceKeyIds.equals(another.serviceKeyIds);
  }

  @Override
  public Date date() {
    return date;
  }

  @Override
  public List<Integer> serviceKeyIds() {
    return serviceKeyIds;
  }

  @Override
  public boolean equals(final Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof LukDeactivationDataPackageV1Data
        && equalTo((LukDeactivationDataPackageV1Data) another);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + serviceKeyIds.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LukDeactivationDataPackageV1Data{date=" + date + ", serviceKeyIds=" + serviceKeyIds + "}";
  }

  @Generated(
      from = "AbstractLukDeactivationDataPackageV1.AbstractLukDeactivationDataPackageV1Data",
      generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_DATE = 1L;
    private long initBits = 1L;
    private Date date;
    private List<Integer> serviceKeyIds = new ArrayList<>();

    private Builder() {}

    public final Builder from(
        final AbstractLukDeactivationDataPackageV1.AbstractLukDeactivationDataPackageV1Data instance) {
      Objects.requireNonNull(instance, "instance");
      date(instance.date());
      addAllServiceKeyIds(instance.serviceKeyIds());
      return this;
    }

    public final Builder date(final Date date) {
      Objects.requireNonNull(date, "date");
      this.date = date;
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    public final Builder addServiceKeyIds(final int element) {
      serviceKeyIds.add(element);
      return this;
    }

    public final Builder addServiceKeyIds(final int... elements) {
      for (final int element : elements) {
        serviceKeyIds.add(element);
      }
      return this;
    }

    public final Builder serviceKeyIds(final Iterable<Integer> elements) {
      serviceKeyIds.clear();
      return addAllServiceKeyIds(elements);
    }

    public final Builder addAllServiceKeyIds(final Iterable<Integer> elements) {
      for (final int element : elements) {
        serviceKeyIds.add(element);
      }
      return this;
    }

    public LukDeactivationDataPackageV1Data build() {
      if (initBits != 0L) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LukDeactivationDataPackageV1Data(date, createUnmodifiableList(true, serviceKeyIds));
    }

    private String formatRequiredAttributesMessage() {
      final List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DATE) != 0L) {
        attributes.add("date");
      }
      return "Cannot build LukDeactivationDataPackageV1Data, some of required attributes are not set "
          + attributes;
    }
  }
}
