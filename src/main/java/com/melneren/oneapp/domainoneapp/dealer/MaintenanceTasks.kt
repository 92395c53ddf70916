/*
 * Holds the two descriptions of one maintenance task, which Gson fills from the JSON keys named in
 * the annotations, and passes them between components as a Parcelable.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaintenanceTasks (
    @SerializedName("operatingCondDescription")
    val operatingCondDescription: String,
    @SerializedName("serviceItemDescription")
    val serviceItemDescription: String
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operatingCondDescription)
        dest.writeString(serviceItemDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceTasks> {
        override fun createFromParcel(parcel: Parcel): MaintenanceTasks {
            // Strings are read in the order they were written, and the !! makes a null in the
            // parcel throw a NullPointerException rather than build an object with null fields.
            return MaintenanceTasks(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MaintenanceTasks?> {
            return arrayOfNulls(size)
        }
    }
}
