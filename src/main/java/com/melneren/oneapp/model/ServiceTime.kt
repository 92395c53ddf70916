/*
 * Holds one date string and a selection flag, and carries both across Android Parcels. The
 * Calendar comes from the string when the object is built, so it is rebuilt after unparceling
 * rather than written to the parcel. Data-class equality covers the string and the mutable flag.
 */
package com.melneren.oneapp.model

import android.os.Parcel
import android.os.Parcelable
import oneapp.utilsnative.extensions.toCalendar
import java.util.Calendar

@Deprecated("Don't use this anymore.  It's sketchy, hard to test, and weird with localization. Better solution is to use date object with format strings, which will handle localization elegantly.")
data class ServiceTime @JvmOverloads constructor(
    private val fullDateString: String,
    private var isSelected: Boolean = false
) : Parcelable {

    /**
     * Computed once from the constructor string; setSelected never changes it.
     */
    val calendar: Calendar = fullDateString.toCalendar()

    private var displayText : String

    init {
        displayText = fullDateString
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullDateString)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceTime> {
        override fun createFromParcel(parcel: Parcel): ServiceTime {
            // Reads in the same order that writeToParcel wrote; a null string throws here.
            return ServiceTime(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ServiceTime?> {
            return arrayOfNulls(size)
        }
    }
}
