/*
 * Models a scheduled downtime window that Gson maps from JSON through the serialized names, and
 * parcels it so that the constructor reads the fields back in write order.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UpcomingDowntime(

    @SerializedName("startTime")
    val startTime: String,

    @SerializedName("endTime")
    val endTime: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("reason")
    val reason: String? = "",

    @SerializedName("feature")
    val features: ArrayList<String>? = arrayListOf("")
): Parcelable {
    /**
     * The first three strings are asserted non-null, which matches the non-null fields written
     * first, while reason and features may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(type)
        parcel.writeString(reason)
        // writeStringList records a null list, and createStringArrayList then returns it as null.
        parcel.writeStringList(features)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingDowntime> {
        override fun createFromParcel(parcel: Parcel): UpcomingDowntime {
            return UpcomingDowntime(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingDowntime?> {
            return arrayOfNulls(size)
        }
    }
}
