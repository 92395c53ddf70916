/*
 * Parcels one taxed product: its offer ID, product price, tax amount and total. The nested values
 * are delegated to their own writeToParcel and createFromParcel, so they sit inline in the same
 * parcel.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class TaxedProducts(val productOfferId: String,
                         val productPrice: CY17Price,
                         val taxAmount: TaxedAmount,
                         val totalAmount: CY17Price): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productOfferId)
        productPrice.writeToParcel(dest, flags)
        taxAmount.writeToParcel(dest, flags)
        totalAmount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxedProducts> {
        override fun createFromParcel(parcel: Parcel): TaxedProducts {
            // Each read starts at the parcel's current position. If these four reads don't keep
            // writeToParcel's exact order, later fields are read from the wrong bytes.
            val productOfferId = parcel.readString()!!
            val productPrice = CY17Price.createFromParcel(parcel)
            val taxAmount = TaxedAmount.createFromParcel(parcel)
            val totalAmount = CY17Price.createFromParcel(parcel)
            return TaxedProducts(productOfferId, productPrice, taxAmount, totalAmount)
        }

        override fun newArray(size: Int): Array<TaxedProducts?> = arrayOfNulls(size)
    }}
