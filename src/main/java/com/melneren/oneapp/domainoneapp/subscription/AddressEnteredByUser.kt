package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

/**
 * The billing address as the user typed it, handed to the address verification screen next to the
 * suggested one.
 */
data class AddressEnteredByUser(
    val enteredCity: String?,
    val enteredState: String?,
    val enteredZipCode: String?,
    val enteredCountry: String?,
    val streetAddress: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressEnteredByUser> {
        override fun createFromParcel(parcel: Parcel): AddressEnteredByUser {
            // Read in the order writeToParcel writes.
            return AddressEnteredByUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressEnteredByUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enteredCity)
        parcel.writeString(enteredState)
        parcel.writeString(enteredZipCode)
        parcel.writeString(enteredCountry)
        parcel.writeString(streetAddress)
    }
}
