/*
 * A day validator for the custom picker constraints that accepts every date at or after a fixed
 * UTC millisecond point. As a library DateValidator it is Parcelable, so the picker can save and
 * restore it. Only the point is written, and CREATOR reads it back.
 */
package com.google.android.material.datepicker.custom;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Defines dates after (and including) a given {@code point} as valid (represented in UTC
 * milliseconds). {@link #now()} includes all dates beginning with today.
 */
public class DateValidatorPointForward implements CalendarConstraints.DateValidator {

    /** The minimum date that can be validated. */
    private final long point;

    @NonNull
    public static DateValidatorPointForward from(long point) {
        return new DateValidatorPointForward(point);
    }

    /** Defines today (from UTC midnight) and all later days as valid. */
    @NonNull
    public static DateValidatorPointForward now() {
        long now = System.currentTimeMillis();
        // Rounds down to UTC midnight by cutting off the remainder of a day of 86,400,000 ms. For
        // example, 1,000,000,050,000 becomes 999,993,600,000.
        return DateValidatorPointForward.from(now - now % TimeUnit.DAYS.toMillis(1));
    }

    private DateValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        // Inclusive: a date equal to the point is valid.
        return date >= point;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(point);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DateValidatorPointForward)) {
            return false;
        }
        return point == ((DateValidatorPointForward) object).point;
    }

    @Override
    public int hashCode() {
        // Hashes the point alone, matching equals, which compares only the point.
        return Arrays.hashCode(new Object[]{point});
    }

    public static final Creator<DateValidatorPointForward> CREATOR =
            new Parcelable.Creator<DateValidatorPointForward>() {
                @Override
                @NonNull
                public DateValidatorPointForward createFromParcel(@NonNull Parcel source) {
                    // Reads the single long that writeToParcel writes, so the two must stay in
                    // step.
                    return new DateValidatorPointForward(source.readLong());
                }

                @Override
                @NonNull
                public DateValidatorPointForward[] newArray(int size) {
                    return new DateValidatorPointForward[size];
                }
            };
}
