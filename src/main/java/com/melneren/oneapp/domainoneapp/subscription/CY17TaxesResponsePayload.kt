/*
 * Wraps a TaxResponse so it can travel in a Parcel. writeToParcel and the Parcel constructor both
 * hand the work to TaxResponse and add nothing else to the stream.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CY17TaxesResponsePayload(
    val taxResponse: TaxResponse
) : Parcelable {
    /**
     * TaxResponse.CREATOR must read back exactly what taxResponse.writeToParcel wrote, or later
     * reads from the same parcel drift.
     */
    constructor(parcel: Parcel) : this(
        TaxResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        taxResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CY17TaxesResponsePayload> {
        override fun createFromParcel(parcel: Parcel): CY17TaxesResponsePayload {
            return CY17TaxesResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<CY17TaxesResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
