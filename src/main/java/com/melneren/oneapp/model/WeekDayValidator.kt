package com.melneren.oneapp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.custom.CalendarConstraints
import app.datetime.DateFormatter
import java.util.Calendar

/** this class is used for validation on date-picker */
class WeekDayValidator : CalendarConstraints.Validator {

    /**
     * One Calendar is reused and mutated by every isValid call. Weekdays are judged in
     * DateFormatter's UTC zone, not the device zone.
     */
    private val calendar = Calendar.getInstance(DateFormatter.utc.toTimeZone())

    override fun describeContents(): Int {
        // no need for this
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // no impl required
    }

    /**
     * The value is treated as epoch millis, so only that instant's weekday decides the whole
     * month.
     */
    override fun isMonthValid(month: Long): Boolean {
        return isValid(month)
    }

    override fun isValid(date: Long): Boolean {
        calendar.timeInMillis = date
        val weekDay = calendar[DAY_OF_WEEK]
        return !((weekDay == Calendar.SATURDAY) || (weekDay == Calendar.SUNDAY))
    }

    override fun isYearValid(year: Long): Boolean {
        return isValid(year)
    }

    /**
     * No state is parcelled, so a fresh instance is equivalent.
     */
    companion object CREATOR : Parcelable.Creator<WeekDayValidator> {
        override fun createFromParcel(parcel: Parcel): WeekDayValidator {
            return WeekDayValidator()
        }

        override fun newArray(size: Int): Array<WeekDayValidator?> {
            return arrayOfNulls(size)
        }

        // Todo is this proper way to do this, or should this be in Calendar util file?
        private const val DAY_OF_WEEK = Calendar.DAY_OF_WEEK
    }
}
