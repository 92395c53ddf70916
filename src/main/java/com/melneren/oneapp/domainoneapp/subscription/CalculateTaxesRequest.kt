/*
 * Carries a tax calculation request (city, state, country, order date and a list of taxable
 * products) across Android Parcel boundaries. writeToParcel writes the four strings and then the
 * product list, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * stay in step.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CalculateTaxesRequest(
    val city: String,
    val state: String,
    val country: String,
    val orderDate: String,
    val subscriptions: List<TaxableProducts>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(orderDate)
        // The count written here tells createFromParcel how many products to read; an empty list
        // writes 0 and no product data.
        parcel.writeInt(subscriptions.size)
        subscriptions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalculateTaxesRequest> {
        override fun createFromParcel(parcel: Parcel): CalculateTaxesRequest =
            CalculateTaxesRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<TaxableProducts>().apply {
                    repeat(parcel.readInt()) {
                        add(TaxableProducts.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<CalculateTaxesRequest?> = arrayOfNulls(size)
    }
}
