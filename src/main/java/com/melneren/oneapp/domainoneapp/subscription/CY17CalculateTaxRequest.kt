/*
 * Bundles a billing address, the taxable products, their total price and a vin into one parcelable
 * request. Each nested value writes itself into the same Parcel in turn, so reading must follow
 * the same order: address, then the product count and products, then the total price, then vin.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CY17CalculateTaxRequest(
    val billingAddress: BillingAddress,
    val taxableProducts:List<CY17TaxableProducts>,
    val totalProductPrice: CY17Price,
    val vin: String
): Parcelable {
    /**
     * The count read first decides how many product blocks are rebuilt. For example, a written 2
     * followed by two product blocks comes back as a list of two.
     */
    constructor(parcel: Parcel) : this(
        BillingAddress.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<CY17TaxableProducts>(size).also { list ->
                repeat(size) { list.add(CY17TaxableProducts.createFromParcel(parcel)) }
            }
        },
        CY17Price.createFromParcel(parcel),
        parcel.readString()!!
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        billingAddress.writeToParcel(parcel,flags)
        // Products are stored as a count followed by each product's own fields
        parcel.writeInt(taxableProducts.size)
        for (products in taxableProducts) {
            products.writeToParcel(parcel, flags)
        }
        // Written after the products, so the reader reaches it only once all counted product
        // blocks are consumed.
        totalProductPrice.writeToParcel(parcel,flags)
        parcel.writeString(vin)

    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CY17CalculateTaxRequest> {
        override fun createFromParcel(parcel: Parcel): CY17CalculateTaxRequest {
            return CY17CalculateTaxRequest(parcel)
        }

        override fun newArray(size: Int): Array<CY17CalculateTaxRequest?> {
            return arrayOfNulls(size)
        }
    }
}
