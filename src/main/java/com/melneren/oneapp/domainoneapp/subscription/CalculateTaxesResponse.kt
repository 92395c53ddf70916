/*
 * Wraps a TaxesResponsePayload so it can pass through a Parcel; writing and reading both hand off
 * entirely to the payload's own parcel code and add nothing of their own.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CalculateTaxesResponse(val payload: TaxesResponsePayload) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written, so createFromParcel always expects a full payload next in
        // the parcel.
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalculateTaxesResponse> {
        override fun createFromParcel(parcel: Parcel): CalculateTaxesResponse {
            return CalculateTaxesResponse(TaxesResponsePayload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CalculateTaxesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
