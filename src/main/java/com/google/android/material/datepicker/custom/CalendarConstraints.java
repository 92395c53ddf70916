package com.google.android.material.datepicker.custom;

import androidx.annotation.NonNull;

/**
 * The bounds (UTC milliseconds) and the validator of a picker built by
 * {@link MaterialDatePicker.Builder}; they are handed on to the library's picker constraints.
 */
public final class CalendarConstraints {

    /** Says whether a day may be picked. */
    public interface DateValidator
            extends com.google.android.material.datepicker.CalendarConstraints.DateValidator {
    }

    /** Says whether a day, a month or a year may be picked. */
    public interface MonthValidator extends DateValidator {

        boolean isMonthValid(long month);

        boolean isYearValid(long year);
    }

    /** A validator for days, months and years alike. */
    public interface Validator extends MonthValidator {
    }

    @NonNull
    final com.google.android.material.datepicker.CalendarConstraints constraints;

    private CalendarConstraints(
            @NonNull com.google.android.material.datepicker.CalendarConstraints constraints) {
        this.constraints = constraints;
    }

    /** Builds {@link CalendarConstraints}; start, end and validator are all optional. */
    public static final class Builder {

        private final com.google.android.material.datepicker.CalendarConstraints.Builder builder =
                new com.google.android.material.datepicker.CalendarConstraints.Builder();

        /** The first month that can be shown, as UTC milliseconds. */
        @NonNull
        public Builder setStart(long month) {
            builder.setStart(month);
            return this;
        }

        /** The last month that can be shown, as UTC milliseconds. */
        @NonNull
        public Builder setEnd(long month) {
            builder.setEnd(month);
            return this;
        }

        @NonNull
        public Builder setValidator(@NonNull DateValidator validator) {
            builder.setValidator(validator);
            return this;
        }

        @NonNull
        public CalendarConstraints build() {
            return new CalendarConstraints(builder.build());
        }
    }
}
