package com.dramevik.keyless.core.vehicle.message.gettime;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Data transfer object for messages returned when get time is called
 */
@SuppressFBWarnings
@Generated(from = "AbstractGetTimeResponseV1", generator = "Immutables")
public final class GetTimeResponseV1 extends AbstractGetTimeResponse {
    private final byte[] date;
    private final byte[] atc;
    private final byte[] mac;

    private GetTimeResponseV1(Builder builder) {
        date = builder.date;
        atc = builder.atc;
        // mac is optional and falls back to the default value
        mac = builder.mac != null ? builder.mac : super.mac().clone();
    }

    private GetTimeResponseV1(byte[] date, byte[] atc, byte[] mac) {
        this.date = date;
        this.atc = atc;
        this.mac = mac;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static GetTimeResponseV1 copyOf(AbstractGetTimeResponse instance) {
        if (instance instanceof GetTimeResponseV1) {
            return (GetTimeResponseV1) instance;
        }
        return builder().from(instance).build();
    }

    private boolean equalTo(GetTimeResponseV1 another) {
        return Arrays.equals(date, another.date) && Arrays.equals(atc, another.atc) && Arrays.equals(mac, another.mac);
    }

    private static GetTimeResponseV1 validate(GetTimeResponseV1 instance) {
        instance.check();
        return instance;
    }

    @Override
    public byte[] atc() {
        return atc.clone();
    }

    @Override
    public byte[] date() {
        return date.clone();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof GetTimeResponseV1 && equalTo((GetTimeResponseV1) another);
    }

    @Override
    public int hashCode() {
        int h = Arrays.hashCode(date) + 177573;
        h += (h << 5) + Arrays.hashCode(atc);
        return h + ((h << 5) + Arrays.hashCode(mac));
    }

    @Override
    public byte[] mac() {
        return mac.clone();
    }

    @Override
    public String toString() {
        return "GetTimeResponseV1{date=" + Arrays.toString(date) + ", atc=" + Arrays.toString(atc) + ", mac="
                + Arrays.toString(mac) + "}";
    }

    public final GetTimeResponseV1 withAtc(byte... elements) {
        byte[] newValue = elements.clone();
        return validate(new GetTimeResponseV1(date, newValue, mac));
    }

    public final GetTimeResponseV1 withDate(byte... elements) {
        byte[] newValue = elements.clone();
        return validate(new GetTimeResponseV1(newValue, atc, mac));
    }

    @Override
    public final GetTimeResponseV1 withMac(byte... elements) {
        byte[] newValue = elements.clone();
        return validate(new GetTimeResponseV1(date, atc, newValue));
    }

    @Generated(from = "AbstractGetTimeResponseV1", generator = "Immutables")
    public static final class Builder extends AbstractGetTimeResponse.GetTimeResponseParser {
        private static final long INIT_BIT_ATC = 2L;
        private static final long INIT_BIT_DATE = 1L;
        private byte[] atc;
        private byte[] date;
        private byte[] mac;
        private long initBits = 3L;

        private Builder() {}

        @Override
        public final Builder atc(byte... elements) {
            atc = elements.clone();
            initBits &= ~INIT_BIT_ATC;
            return this;
        }

        @Override
        public final Builder date(byte... elements) {
            date = elements.clone();
            initBits &= ~INIT_BIT_DATE;
            return this;
        }

        @Override
        public final Builder mac(byte... elements) {
            mac = elements.clone();
            return this;
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_DATE) != 0L) {
                attributes.add("date");
            }
            if ((initBits & INIT_BIT_ATC) != 0L) {
                attributes.add("atc");
            }
            return "Cannot build GetTimeResponseV1, some of required attributes are not set " + attributes;
        }

        public GetTimeResponseV1 build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return GetTimeResponseV1.validate(new GetTimeResponseV1(this));
        }

        public final Builder from(AbstractGetTimeResponse instance) {
            Objects.requireNonNull(instance, "instance");
            date(instance.date());
            atc(instance.atc());
            mac(instance.mac());
            return this;
        }
    }
}
