/*
 * Packs three strings and a list of subscription ids into a Parcelable, written and read back in
 * one fixed order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CancellationDataRequest(
    val orderDate: String,
    val guid: String,
    val vin: String,
    val subscriptionsIds: List<String>
) : Parcelable {
    /**
     * Each !! throws a NullPointerException if the parcel holds a null string or list, instead of
     * building the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    /**
     * This write order defines the layout the private constructor reads, so reordering either side
     * shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderDate)
        parcel.writeString(guid)
        parcel.writeString(vin)
        parcel.writeStringList(subscriptionsIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationDataRequest> {
        override fun createFromParcel(parcel: Parcel): CancellationDataRequest {
            return CancellationDataRequest(parcel)
        }

        override fun newArray(size: Int): Array<CancellationDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
