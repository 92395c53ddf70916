/*
 * Limits a date picker to the months listed in availablePeriods. A day or month passes when its
 * UTC year and month match an entry, and a year passes when any entry falls in it. An empty list
 * rejects every date. The list crosses a Parcel as a count followed by each YearMonth serialized,
 * and createFromParcel reads back exactly that count.
 */
package com.melneren.oneapp.ui.tallatra.util

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.custom.CalendarConstraints
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.YearMonth

/* Helper class which defines the allowed months in a [MaterialDatePicker]. */
class DAOverviewPeriodValidator(private val availablePeriods: List<YearMonth>) : CalendarConstraints.MonthValidator {
    override fun isValid(date: Long): Boolean {
        // Matching is done in UTC: a list holding only March of one year accepts every day of that
        // March and rejects February of the same year.
        val value = DateTime(date, DateTimeZone.UTC)
        for (period in availablePeriods) {
            if (period.year == value.year && period.monthOfYear == value.monthOfYear) {
                return true
            }
        }
        return false
    }

    override fun isMonthValid(date: Long): Boolean = isValid(date)
    override fun isYearValid(date: Long): Boolean {
        for (period in availablePeriods) {
            // YearMonth(date) uses the default zone, unlike isValid's UTC reading.
            if (period.year == YearMonth(date).year) {
                return true
            }
        }
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(availablePeriods.size)
        for (period in availablePeriods) {
            dest.writeSerializable(period)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DAOverviewPeriodValidator> {
        override fun createFromParcel(parcel: Parcel): DAOverviewPeriodValidator {
            // The count written first tells how many serialized entries follow, and it also sizes
            // the list.
            val size = parcel.readInt()
            val list = ArrayList<YearMonth>(size)
            for (i in 0 until size) {
                list.add(parcel.readSerializable() as YearMonth)
            }
            return DAOverviewPeriodValidator(list)
        }

        override fun newArray(size: Int): Array<DAOverviewPeriodValidator?> {
            return arrayOfNulls(size)
        }
    }
}
