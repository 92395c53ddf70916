/*
 * Parcels a rate plan ID, a period count and a period type, written and read back in that fixed
 * order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

 data class TaxableProducts(val ratePlanID: String,
                             val period: Int,
                             val periodType: String): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ratePlanID)
        dest.writeInt(period)
        dest.writeString(periodType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxableProducts> {
        override fun createFromParcel(parcel: Parcel): TaxableProducts {
            // Because of the !!, rebuilding throws a NullPointerException if either string slot
            // reads back as null. The reads consume the string, int and string in writeToParcel's
            // order.
            return TaxableProducts(parcel.readString()!!,
                                   parcel.readInt(),
                                   parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TaxableProducts?> = arrayOfNulls(size)
    }}
