/*
 * Wraps a tax payload for passing through Parcels and hands all reading and writing to that
 * payload. The class adds no bytes of its own to the stream.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CY17CalculateTaxResponse(
    val payload: CY17TaxesResponsePayload
) : Parcelable {
    constructor(parcel: Parcel) : this(
        CY17TaxesResponsePayload.createFromParcel(parcel)
    )

    /**
     * Writes only the payload's bytes, so the Parcel constructor can pass the same parcel straight
     * to the payload's creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CY17CalculateTaxResponse> {
        override fun createFromParcel(parcel: Parcel): CY17CalculateTaxResponse {
            return CY17CalculateTaxResponse(parcel)
        }

        override fun newArray(size: Int): Array<CY17CalculateTaxResponse?> {
            return arrayOfNulls(size)
        }
    }

}
