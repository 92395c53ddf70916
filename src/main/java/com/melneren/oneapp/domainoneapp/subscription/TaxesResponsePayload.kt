/*
 * Parcels tax totals as three doubles followed by a count-prefixed list of invoice items. It
 * rebuilds them by reading the same sequence back.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class TaxesResponsePayload(val totalAmount: Double,
                                val totalTaxAmount: Double,
                                val totalAmountWithoutTax: Double,
                                val invoiceItems: List<InvoiceItems>): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(totalAmount)
        dest.writeDouble(totalTaxAmount)
        dest.writeDouble(totalAmountWithoutTax)
        // Writing the size after the doubles keeps the three totals at the start of the record.
        // The reader has to consume all three doubles before it reaches this count.
        dest.writeInt(invoiceItems.size)
        invoiceItems.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxesResponsePayload> {
        override fun createFromParcel(parcel: Parcel): TaxesResponsePayload {
            val totalAmount = parcel.readDouble()
            val totalTaxAmount = parcel.readDouble()
            val totalAmountWithoutTax = parcel.readDouble()
            val invoiceItemsSize = parcel.readInt()
            // The count sets the list's capacity up front. A negative count makes ArrayList throw
            // an IllegalArgumentException, and a zero count yields an empty list.
            val invoiceItems = ArrayList<InvoiceItems>(invoiceItemsSize)
            repeat(invoiceItemsSize) {
                invoiceItems.add(InvoiceItems.createFromParcel(parcel))
            }
            return TaxesResponsePayload(totalAmount,
                                        totalTaxAmount,
                                        totalAmountWithoutTax,
                                        invoiceItems)
        }

        override fun newArray(size: Int): Array<TaxesResponsePayload?> = arrayOfNulls(size)
    }}
