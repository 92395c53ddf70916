/*
 * Holds a vehicle's scheduled-maintenance data, which Gson maps from JSON, and flattens it into a
 * Parcel. The parcel holds a count-prefixed list of ScheduleMaintenanceDetails, each of which
 * nests its own count-prefixed task list, followed by four strings. Reading and writing must keep
 * the same sequence.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Payload(
    @SerializedName("scheduleMaintenanceDetails")
    val scheduleMaintenanceDetails: ArrayList<ScheduleMaintenanceDetails>,
    @SerializedName("vin")
    val vin: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("outputType")
    val outputType: String,
    @SerializedName("lastKnownMileage")
    val lastKnownMileage: String
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many nested records to read; with two
        // details, the parcel starts with 2 and then holds each detail's full block.
        dest.writeInt(scheduleMaintenanceDetails.size)
        scheduleMaintenanceDetails.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(vin)
        dest.writeString(language)
        dest.writeString(outputType)
        dest.writeString(lastKnownMileage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(
                parcel.readInt().let { count ->
                    ArrayList<ScheduleMaintenanceDetails>(count).apply {
                        repeat(count) {
                            add(ScheduleMaintenanceDetails.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
