/*
 * Holds one invoice line, with the product name and the pre-tax and tax amounts kept as strings,
 * and parcels it as three strings in declaration order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep()
data class InvoiceItems(
    val productName: String,
    val amountWithoutTax: String,
    val taxAmount: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InvoiceItems> {
        override fun createFromParcel(parcel: Parcel): InvoiceItems {
            // The !! assertions hold because writeToParcel writes the three non-null fields in
            // this same order. A null string at any position would throw here.
            return InvoiceItems(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InvoiceItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(amountWithoutTax)
        parcel.writeString(taxAmount)
    }
}
