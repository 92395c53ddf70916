/*
 * Limits a date picker to the inclusive span between dateFrom and dateTo. Days and months are
 * checked against the full instants, and years against their year numbers. Both bounds travel
 * through a Parcel as serialized DateTime objects, written and read in the same order.
 */
package com.melneren.oneapp.ui.tallatra.util

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.custom.CalendarConstraints
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/* Helper class which defines allowed date range in a [MaterialDatePicker]. */
class DADateRangeValidator(private val dateFrom: DateTime, private val dateTo: DateTime) : CalendarConstraints.Validator {
    override fun isValid(date: Long): Boolean {
        // The picker's millis are read as a UTC calendar day, then turned into the start of that
        // day in the default zone before the inclusive comparison, so a dateFrom later than
        // midnight excludes its own day.
        val value = LocalDate(date, DateTimeZone.UTC).toDateTimeAtStartOfDay()
        return value <= dateTo && value >= dateFrom
    }

    override fun isMonthValid(date: Long): Boolean = isValid(date)
    /**
     * Reads the year in the default zone, unlike isValid's UTC day.
     */
    override fun isYearValid(date: Long): Boolean =
        DateTime(date).year <= dateTo.year && dateFrom.year <= DateTime(date).year

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dateFrom)
        dest.writeSerializable(dateTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DADateRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DADateRangeValidator {
            return DADateRangeValidator(
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime
            )
        }

        override fun newArray(size: Int): Array<DADateRangeValidator?> {
            return arrayOfNulls(size)
        }
    }

}
