/*
 * Holds a currency code and an amount and flattens them into an Android Parcel and back; the
 * parcel constructor reads currency then amount, the same order writeToParcel writes them.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class ProductsTotalAmount(
    var currency: String = "USD",
    var amount: Double = 0.0
) : Parcelable {
    /**
     * A null currency in the parcel throws NullPointerException through !! rather than falling
     * back to the "USD" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsTotalAmount> {
        override fun createFromParcel(parcel: Parcel): ProductsTotalAmount {
            return ProductsTotalAmount(parcel)
        }

        override fun newArray(size: Int): Array<ProductsTotalAmount?> {
            return arrayOfNulls(size)
        }
    }
}
