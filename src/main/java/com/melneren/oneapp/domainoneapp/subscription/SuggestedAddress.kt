/*
 * Holds an optional city, ZIP code, country and street address, plus a flag for whether to show
 * the suggestion, and lets Android pass them through a Parcel. The constructor reads the four
 * strings, any of which may be null, and then the flag, in the order writeToParcel writes them.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class SuggestedAddress(
    val city: String?,
    val zipCode: String?,
    val country: String?,
    val streetAddress: String?,
    val showSuggestion: Boolean
) : Parcelable{
    constructor(parcel: Parcel) :
            this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(streetAddress)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if(showSuggestion) 1 else 0)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<SuggestedAddress> {
        override fun createFromParcel(parcel: Parcel): SuggestedAddress {
            return SuggestedAddress(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedAddress?> {
            return arrayOfNulls(size)
        }
    }
}
