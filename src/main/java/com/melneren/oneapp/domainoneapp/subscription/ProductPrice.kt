/*
 * Holds one price option: the price, its term unit and length, a mutable checked flag, and mutable
 * id, label and date strings, all of them non-null. writeToParcel writes the ten fields in
 * declaration order, and the Parcel constructor reads them back in the same order. A field that is
 * added or moved must be changed in both places.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class ProductPrice(
    val price: Double,
    val termUnit: String,
    val term: Int,
    var checked: Boolean,
    var ratePlanId: String,
    var packageID: String,
    var productID: String,
    var displayTerm: String,
    var subscriptionEndDate: String,
    var subscriptionStartDate: String
) : Parcelable {
    /**
     * Each readString is asserted with !!, so a parcel that holds a null string at any of these
     * places throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeString(termUnit)
        parcel.writeInt(term)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(ratePlanId)
        parcel.writeString(packageID)
        parcel.writeString(productID)
        parcel.writeString(displayTerm)
        parcel.writeString(subscriptionEndDate)
        parcel.writeString(subscriptionStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPrice> {
        override fun createFromParcel(parcel: Parcel): ProductPrice {
            return ProductPrice(parcel)
        }

        override fun newArray(size: Int): Array<ProductPrice?> {
            return arrayOfNulls(size)
        }
    }
}
