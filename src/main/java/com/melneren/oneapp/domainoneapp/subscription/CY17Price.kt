/*
 * Holds an amount in a currency as a parcelable pair. It is written as the currency string
 * followed by the amount as a double, and the constructor reads them back in that order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CY17Price(
        val currency: String = "",
        val amount: Double) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        // Stored as a binary double, so the amount is not an exact decimal value.
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CY17Price> {
        override fun createFromParcel(parcel: Parcel): CY17Price {
            return CY17Price(parcel)
        }

        override fun newArray(size: Int): Array<CY17Price?> {
            return arrayOfNulls(size)
        }
    }

}
