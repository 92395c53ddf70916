/*
 * Wraps fuel telemetry values as a Parcelable: a distance-to-empty string, a fuel percent, a
 * display flag and a last-updated string. All four properties are private, so other classes cannot
 * read them by name.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class RefreshFCVTelemetryStatus(
        private val distanceToEmpty:String,
        private val fuelPercent:Float,
        private val displayDistanceToEmpty: Boolean,
        private val lastUpdated:String

):Parcelable {
    /**
     * Reads must follow writeToParcel's order: string, float, Int as Boolean, then string, or the
     * values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readString()!!) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distanceToEmpty)
        parcel.writeFloat(fuelPercent)
        // Parcel has no Boolean write used here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (displayDistanceToEmpty) 1 else 0)
        parcel.writeString(lastUpdated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshFCVTelemetryStatus> {
        override fun createFromParcel(parcel: Parcel): RefreshFCVTelemetryStatus {
            return RefreshFCVTelemetryStatus(parcel)
        }

        override fun newArray(size: Int): Array<RefreshFCVTelemetryStatus?> {
            return arrayOfNulls(size)
        }
    }


}
