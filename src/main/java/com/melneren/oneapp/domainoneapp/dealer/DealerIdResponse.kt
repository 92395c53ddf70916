/*
 * Wraps a DealerId as a response object and parcels it by handing all the work to DealerId.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class DealerIdResponse(val payload: DealerId): BaseResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the payload's fields are written, so the parcel layout is the same as a bare
        // DealerId and can be read back by DealerId.createFromParcel.
        payload.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<DealerIdResponse> {
        override fun createFromParcel(parcel: Parcel): DealerIdResponse {
            return DealerIdResponse(DealerId.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DealerIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
