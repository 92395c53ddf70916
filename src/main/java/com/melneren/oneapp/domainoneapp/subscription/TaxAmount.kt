/*
 * Holds a currency code and amount, defaulting to USD and zero, and parcels them as a string then
 * a double, read back in that order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class TaxAmount(
    var currency: String = "USD",
    var amount: Double = 0.00
) : Parcelable {
    /**
     * The currency read is asserted non-null, so a null string in the Parcel throws here.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readString()!!,
                parcel.readDouble()
            )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(amount)
    }

    companion object CREATOR : Parcelable.Creator<TaxAmount> {
        override fun createFromParcel(parcel: Parcel): TaxAmount {
            return TaxAmount(parcel)
        }

        override fun newArray(size: Int): Array<TaxAmount?> {
            return arrayOfNulls(size)
        }
    }
}
