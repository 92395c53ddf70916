package com.google.android.material.datepicker.custom;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import org.joda.time.YearMonth;

/**
 * Defines {@link YearMonth} dates up until (and including) a given {@code point} as valid
 * (represented in UTC milliseconds). {@link MonthValidatorPointBackward} can be constructed with
 * {@link #before(long)}, passing in the last valid {@code point}, or {@link #now()} to
 * include all dates leading up to the present.
 */
public class MonthValidatorPointBackward implements CalendarConstraints.MonthValidator {

    /** The maximum date that can be validated. */
    private final long point;

    /**
     * Defines year/months before (and including) {@code point} as valid. Year/months after this
     * point are invalid.
     *
     * @param point a timestamp in milliseconds
     */
    @NonNull
    public static MonthValidatorPointBackward before(long point) {
        return new MonthValidatorPointBackward(point);
    }

    /** Defines all year/months up to and including the current one as valid. */
    @NonNull
    public static MonthValidatorPointBackward now() {
        // Today's instant is captured once here, so the bound does not move as time passes. A
        // parcelled copy keeps the same point.
        return MonthValidatorPointBackward.before(UtcDates.getTodayCalendar().getTimeInMillis());
    }

    private MonthValidatorPointBackward(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long month) {
        // Both timestamps go through the same YearMonth conversion, so only year and month count.
        // With point in mid-March, every instant in March passes, including days after point.
        YearMonth input = new YearMonth(month);
        YearMonth selectedMonth = new YearMonth(point);
        return input.compareTo(selectedMonth) <= 0;
    }

    @Override
    public boolean isYearValid(long month) {
        YearMonth input = new YearMonth(month);
        YearMonth selectedMonth = new YearMonth(point);

        // Only years are compared, so this is looser than isValid. With point in March 2024, every
        // timestamp in 2024 passes here, even though April onward fails isValid.
        return input.getYear() <= selectedMonth.getYear();

    }

    @Override
    public boolean isMonthValid(long month) {
        return isValid(month);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The point is the whole state. createFromParcel must read back exactly this one long.
        dest.writeLong(point);
    }

    // Validators are compared based on their point values (in milliseconds).
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MonthValidatorPointBackward)) {
            return false;
        }
        MonthValidatorPointBackward monthValidators = (MonthValidatorPointBackward) object;
        return point == monthValidators.point;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{point});
    }

    public static final Creator<MonthValidatorPointBackward> CREATOR =
            new Parcelable.Creator<MonthValidatorPointBackward>() {
                @Override
                @NonNull
                public MonthValidatorPointBackward createFromParcel(@NonNull Parcel source) {
                    return new MonthValidatorPointBackward(source.readLong());
                }

                @Override
                @NonNull
                public MonthValidatorPointBackward[] newArray(int size) {
                    return new MonthValidatorPointBackward[size];
                }
            };

}
