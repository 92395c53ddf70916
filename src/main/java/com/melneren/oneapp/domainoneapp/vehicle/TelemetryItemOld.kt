/*
 * Pairs a unit string with an optional reading and makes it Parcelable, so it can be passed
 * between Android components.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

@Deprecated(message = "use OdometerDetailsPayload.Item instead")
data class TelemetryItemOld(
    val unit: String,
    val value: Double?
) : Parcelable {
    /**
     * A null reading counts as 0.0, so a missing value always warns; for example, 29.5 warns and
     * 30.0 does not.
     */
    fun hasTirePressureWarning() = (value ?: 0.0) < TIRE_PRESSURE_RECOMMENDED_VALUE

    /**
     * This reads in the order writeToParcel writes: the unit, then a 0/1 null flag, then the
     * double only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(unit)
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        private const val TIRE_PRESSURE_RECOMMENDED_VALUE = 30.0

        @JvmField
        val CREATOR: Parcelable.Creator<TelemetryItemOld> =
            object : Parcelable.Creator<TelemetryItemOld> {
                override fun createFromParcel(parcel: Parcel) = TelemetryItemOld(parcel)
                override fun newArray(size: Int) = arrayOfNulls<TelemetryItemOld?>(size)
            }
    }
}
