package com.google.android.material.datepicker.custom;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import org.joda.time.YearMonth;

/**
 * Defines {@link YearMonth} dates after (and including) a given {@code point} as valid
 * (represented in UTC milliseconds). {@link MonthValidatorPointForward} can be constructed with
 * {@link #from}, passing in the first valid {@code point}, or {@link #now()} to include all
 * dates beginning with the present.
 */
public class MonthValidatorPointForward implements CalendarConstraints.MonthValidator {

    /** The minimum date that can be validated. */
    private final long point;

    /**
     * Defines {@code point} and later as valid year or month.
     *
     * @param point a timestamp in milliseconds
     */
    @NonNull
    public static MonthValidatorPointForward from(long point) {
        return new MonthValidatorPointForward(point);
    }

    /** Defines the current year/month and all later ones as valid. */
    @NonNull
    public static MonthValidatorPointForward now() {
        // Today is captured once at creation, so the lower bound stays fixed afterwards, including
        // in parcelled copies.
        return MonthValidatorPointForward.from(UtcDates.getTodayCalendar().getTimeInMillis());
    }

    private MonthValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long month) {
        // Both timestamps go through the same YearMonth conversion, so day and time are dropped.
        // With point in mid-March, instants earlier in March still pass.
        YearMonth input = new YearMonth(month);
        YearMonth selectedMonth = new YearMonth(point);
        return input.compareTo(selectedMonth) >= 0;
    }


    @Override
    public boolean isYearValid(long month) {
        YearMonth input = new YearMonth(month);
        YearMonth selectedMonth = new YearMonth(point);

        // This is a year-only check, looser than isValid. With point in March 2024, January 2024
        // passes here but fails isValid.
        return input.getYear() >= selectedMonth.getYear();

    }

    @Override
    public boolean isMonthValid(long month) {
        return isValid(month);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The parcel holds only this single long, which createFromParcel reads back.
        dest.writeLong(point);
    }

    // Validators are compared based on their point values (in milliseconds).
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MonthValidatorPointForward)) {
            return false;
        }
        MonthValidatorPointForward monthValidators = (MonthValidatorPointForward) object;
        return point == monthValidators.point;
    }

    @Override
    public int hashCode() {
        // This hashes only point, matching equals, which compares nothing else.
        return Arrays.hashCode(new Object[]{point});
    }

    public static final Creator<MonthValidatorPointForward> CREATOR =
            new Parcelable.Creator<MonthValidatorPointForward>() {
                @Override
                @NonNull
                public MonthValidatorPointForward createFromParcel(@NonNull Parcel source) {
                    return new MonthValidatorPointForward(source.readLong());
                }

                @Override
                @NonNull
                public MonthValidatorPointForward[] newArray(int size) {
                    return new MonthValidatorPointForward[size];
                }
            };


}
