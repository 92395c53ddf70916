/*
 * Holds one repair service with a mutable selection flag and flattens it into an Android Parcel,
 * which the parcel constructor reads back field by field in the same order.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ServiceRepair(
    @Expose
    val serviceId : String = "",
    @Expose
    val name: String = "",
    @Expose
    val price: String = "",
    @Expose
    val description : String = "",
    @Expose
    var selected : Boolean = false
) : Parcelable {
    /**
     * Reads in the exact order that writeToParcel writes, so reordering either side would shift
     * every field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(description)
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceRepair> {
        override fun createFromParcel(parcel: Parcel): ServiceRepair = ServiceRepair(parcel)

        override fun newArray(size: Int): Array<ServiceRepair?> = arrayOfNulls(size)
    }

}
