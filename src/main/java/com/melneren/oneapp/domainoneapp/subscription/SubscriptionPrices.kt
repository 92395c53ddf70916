/*
 * Holds a named list of product prices with a checked flag and an optional preview item, and lets
 * Android pass it through a Parcel. The Parcel constructor must read the fields in the same order
 * writeToParcel writes them: name, price count, each price, checked, then preview item.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPrices(
    val name: String,
    val prices: ArrayList<ProductPrice>,
    var checked: Boolean,
    var previewItem: PreviewSubscriptionItem?
): Parcelable{
    constructor(parcel: Parcel) :
            this(
                parcel.readString()!!,
                ArrayList<ProductPrice>().apply {
                    // Reads the count written first, so a count of 0 gives the empty range 0..-1
                    // and an empty list, and a count of 2 reads two prices.
                    for (i in 0..parcel.readInt()-1) {
                        add(ProductPrice.CREATOR.createFromParcel(parcel) as ProductPrice)
                    }
                },
                parcel.readInt() != 0,
                parcel.readParcelable(SubscriptionPrices::class.java.classLoader)
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(prices.size)
        for(pricesItem in prices){
            // Prices are written inline with no class marker, which is why the constructor reads
            // them back directly through ProductPrice.CREATOR.
            pricesItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(checked) 1 else 0)
        // A null preview item is written as null and read back as null by readParcelable.
        parcel.writeParcelable(previewItem, flags)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<SubscriptionPrices> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPrices {
            return SubscriptionPrices(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPrices?> {
            return arrayOfNulls(size)
        }
    }
}
