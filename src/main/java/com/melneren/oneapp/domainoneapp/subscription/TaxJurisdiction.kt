/*
 * Holds the city, state, country and postal code of a tax jurisdiction and parcels them as four
 * strings. The Parcel constructor reads them back in the same order writeToParcel writes them.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class TaxJurisdiction(
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String
) : Parcelable {
    /**
     * Every field is non-null, so each read is asserted, and a null string in the Parcel throws
     * instead of building the object.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
    }

    companion object CREATOR : Parcelable.Creator<TaxJurisdiction> {
        override fun createFromParcel(parcel: Parcel): TaxJurisdiction {
            return TaxJurisdiction(parcel)
        }

        override fun newArray(size: Int): Array<TaxJurisdiction?> {
            return arrayOfNulls(size)
        }
    }

}
