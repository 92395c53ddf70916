package com.google.android.material.datepicker.custom;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Pair;

/**
 * Builds the library's date pickers with the {@link CalendarConstraints} and
 * {@link CalendarSelector} of this package.
 */
public final class MaterialDatePicker {

    private MaterialDatePicker() {
    }

    /** Builder of a picker whose selection is of type {@code S}. */
    public static final class Builder<S> {

        private final com.google.android.material.datepicker.MaterialDatePicker.Builder<S> builder;

        private Builder(
                @NonNull com.google.android.material.datepicker.MaterialDatePicker.Builder<S> builder) {
            this.builder = builder;
        }

        /** A picker of one day, given as UTC milliseconds. */
        @NonNull
        public static Builder<Long> datePicker() {
            return new Builder<>(
                    com.google.android.material.datepicker.MaterialDatePicker.Builder.datePicker());
        }

        /** A picker of a range of days, given as a pair of UTC milliseconds. */
        @NonNull
        public static Builder<Pair<Long, Long>> dateRangePicker() {
            return new Builder<>(
                    com.google.android.material.datepicker.MaterialDatePicker.Builder.dateRangePicker());
        }

        @NonNull
        public Builder<S> setSelection(S selection) {
            builder.setSelection(selection);
            return this;
        }

        @NonNull
        public Builder<S> setCalendarConstraints(@NonNull CalendarConstraints calendarConstraints) {
            builder.setCalendarConstraints(calendarConstraints.constraints);
            return this;
        }

        @NonNull
        public Builder<S> setTheme(@StyleRes int themeResId) {
            builder.setTheme(themeResId);
            return this;
        }

        /**
         * The library's picker shows days only, so a {@link CalendarSelector#MONTH} picker is
         * picked by a day: its selection is the picked day, which callers read as its month.
         */
        @NonNull
        public Builder<S> setPickerType(@NonNull CalendarSelector pickerType) {
            return this;
        }

        @NonNull
        public com.google.android.material.datepicker.MaterialDatePicker<S> build() {
            return builder.build();
        }
    }
}
