/*
 * Parcels a type label followed by a price. The price is written and read at that position by its
 * own type's parcel methods.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

 data class TaxedAmount(val type: String, val totalAmount: CY17Price): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        totalAmount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxedAmount> {
        override fun createFromParcel(parcel: Parcel): TaxedAmount {
            // The string is read first to match writeToParcel. A null read here throws a
            // NullPointerException.
            return TaxedAmount(parcel.readString()!!,
                               CY17Price.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TaxedAmount?> = arrayOfNulls(size)
    }}
