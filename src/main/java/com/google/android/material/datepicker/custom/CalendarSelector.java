package com.google.android.material.datepicker.custom;

/** What a picker built by {@link MaterialDatePicker.Builder} selects: a day or a month. */
public enum CalendarSelector {
    DAY,
    MONTH
}
