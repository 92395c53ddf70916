/*
 * Describes one taxable product offer with its product price and total price, parcelled as the
 * offer id followed by two nested price blocks. Both blocks share the CY17Price layout, so the
 * reader tells them apart only by position: the first is productPrice and the second is
 * totalProductPrice.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CY17TaxableProducts(
    val productOfferId: String,
    val productPrice: CY17Price,
    val totalProductPrice: CY17Price
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CY17Price.createFromParcel(parcel),
        CY17Price.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productOfferId)
        productPrice.writeToParcel(parcel,flags)
        totalProductPrice.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CY17TaxableProducts> {
        override fun createFromParcel(parcel: Parcel): CY17TaxableProducts {
            return CY17TaxableProducts(parcel)
        }

        override fun newArray(size: Int): Array<CY17TaxableProducts?> {
            return arrayOfNulls(size)
        }
    }

}
