package com.google.android.material.datepicker.custom;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates of the pickers of this package, in UTC. */
final class UtcDates {

    private UtcDates() {
    }

    /** Today, from UTC midnight, as a UTC calendar. */
    @NonNull
    static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
