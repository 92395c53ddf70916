/*
 * Wraps one non-null CancellationDataPayload as a BaseResponse that is also Parcelable. All parcel
 * reading and writing is delegated to the payload.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class CancellationDataResponse(
    val payload: CancellationDataPayload
) : BaseResponse(), Parcelable {
    /**
     * No presence marker is read because payload is never null, so the parcel must begin directly
     * with the payload's own layout.
     */
    private constructor(parcel: Parcel) : this(
        CancellationDataPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CancellationDataResponse> {
        override fun createFromParcel(parcel: Parcel): CancellationDataResponse {
            return CancellationDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<CancellationDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
