/*
 * Holds one named spec value that Gson maps from the JSON keys dataName and dataValue. Both
 * nullable strings are written to a Parcel in a fixed order.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleSpecData(
    @SerializedName("dataName")
    val name: String?,
    @SerializedName("dataValue")
    val value: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * VehicleSpecSection calls this CREATOR directly on a shared parcel, so these two writes must
     * stay in step with the constructor's two reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleSpecData> {
        override fun createFromParcel(parcel: Parcel): VehicleSpecData {
            return VehicleSpecData(parcel)
        }

        override fun newArray(size: Int): Array<VehicleSpecData?> {
            return arrayOfNulls(size)
        }
    }
}
