/*
 * Carries version codes, version names and a list of upcoming downtimes, which Gson maps from the
 * annotated JSON keys, and writes them to a Parcel. A nullable int is written as a presence flag
 * followed by its value. The downtime list is written as a count followed by each element, which
 * UpcomingDowntime writes itself. createFromParcel must read everything back in exactly that
 * sequence.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppDetailsPayload(
    @SerializedName("androidAppStoreVersionCode")
    val appStoreVersionCode: Int?,

    @SerializedName("androidMandatoryVersionCode")
    val mandatoryVersionCode: Int?,

    @SerializedName("androidAppStoreVersion")
    val appStoreVersion: String?,

    @SerializedName("androidMandatoryVersion")
    val mandatoryVersion: String?,

    @SerializedName("upcomingDowntime")
    val upcomingDowntime: ArrayList<UpcomingDowntime>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks null and no value follows; otherwise 1 is written and then the int, so
        // 42 becomes the two ints 1, 42.
        if (appStoreVersionCode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(appStoreVersionCode)
        }

        if (mandatoryVersionCode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(mandatoryVersionCode)
        }
        parcel.writeString(appStoreVersion)
        parcel.writeString(mandatoryVersion)
        // The count tells the reader how many UpcomingDowntime records to read before it stops.
        parcel.writeInt(upcomingDowntime.size)
        upcomingDowntime.forEach { downtime ->
            downtime.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppDetailsPayload> {
            override fun createFromParcel(parcel: Parcel): AppDetailsPayload {
                // The flag is read first, and a second int is read as the value only when the flag
                // is nonzero.
                val appStoreVersionCode = if (parcel.readInt() == 0) null else parcel.readInt()
                val mandatoryVersionCode = if (parcel.readInt() == 0) null else parcel.readInt()
                val appStoreVersion = parcel.readString()
                val mandatoryVersion = parcel.readString()
                val size = parcel.readInt()
                val upcomingDowntime = ArrayList<UpcomingDowntime>(size)
                repeat(size) {
                    upcomingDowntime.add(UpcomingDowntime.CREATOR.createFromParcel(parcel))
                }
                return AppDetailsPayload(
                    appStoreVersionCode,
                    mandatoryVersionCode,
                    appStoreVersion,
                    mandatoryVersion,
                    upcomingDowntime
                )
            }

            override fun newArray(size: Int): Array<AppDetailsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
