/*
 * Holds a currency code and an amount, which default to "USD" and 0.0, and parcels them as a
 * string followed by a double.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class ProductsAmount(
    var currency: String = "USD",
    var amount: Double = 0.0
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsAmount> {
        override fun createFromParcel(parcel: Parcel): ProductsAmount {
            return ProductsAmount(parcel)
        }

        override fun newArray(size: Int): Array<ProductsAmount?> {
            return arrayOfNulls(size)
        }
    }
}
