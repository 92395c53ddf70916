/*
 * Turns a tax result into an Android Parcel and rebuilds it. The parcel holds a count-prefixed
 * list of taxed products, then a jurisdiction, then three price fields, each written by its own
 * type's writeToParcel. createFromParcel must read the fields in the same order they were written.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

 data class TaxResponse(val taxedProducts: List<TaxedProducts>,
                         val taxJurisdiction: TaxJurisdiction,
                         val productTotalAmount: CY17Price,
                         val taxTotalAmount: CY17Price,
                         val totalPurchaseAmount: CY17Price): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many product records to read before
        // the jurisdiction starts. An empty list writes only a zero.
        dest.writeInt(taxedProducts.size)
        taxedProducts.forEach {
            it.writeToParcel(dest, flags)
        }
        taxJurisdiction.writeToParcel(dest, flags)
        productTotalAmount.writeToParcel(dest, flags)
        taxTotalAmount.writeToParcel(dest, flags)
        totalPurchaseAmount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxResponse> {
        override fun createFromParcel(parcel: Parcel): TaxResponse {
            val taxedProductsSize = parcel.readInt()
            val taxedProducts = ArrayList<TaxedProducts>(taxedProductsSize)
            repeat(taxedProductsSize) {
                taxedProducts.add(TaxedProducts.createFromParcel(parcel))
            }
            val taxJurisdiction = TaxJurisdiction.createFromParcel(parcel)
            // All three reads are the same type, so only their order decides which value becomes
            // which total.
            val productTotalAmount = CY17Price.createFromParcel(parcel)
            val taxTotalAmount = CY17Price.createFromParcel(parcel)
            val totalPurchaseAmount = CY17Price.createFromParcel(parcel)
            return TaxResponse(taxedProducts,
                               taxJurisdiction,
                               productTotalAmount,
                               taxTotalAmount,
                               totalPurchaseAmount)
        }

        override fun newArray(size: Int): Array<TaxResponse?> = arrayOfNulls(size)
    }}
