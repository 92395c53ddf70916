/*
 * Carries a billing address between Android components by writing its six string fields into a
 * Parcel and rebuilding them through the CREATOR companion. Parcel fields carry no names, so the
 * write order in writeToParcel must match the read order in the Parcel constructor exactly.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val postalCode: String,
    val country: String,
    val state: String,
    val street: String,
    val city: String,
    val addressLine2: String =""
) : Parcelable {

    /**
     * Reads the six strings in declaration order, matching writeToParcel. If a string in the
     * parcel is null, the !! throws instead of building an address.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postalCode)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(addressLine2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAddress> {
        override fun createFromParcel(parcel: Parcel): BillingAddress {
            return BillingAddress(parcel)
        }

        override fun newArray(size: Int): Array<BillingAddress?> {
            return arrayOfNulls(size)
        }
    }

}
