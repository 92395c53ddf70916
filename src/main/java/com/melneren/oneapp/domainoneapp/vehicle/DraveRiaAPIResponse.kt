/*
 * Wraps an optional Payload as a parcelable response. A presence flag is written ahead of the
 * payload, so the Parcel constructor can restore null or rebuild the payload from the same
 * position.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class DraveRiaAPIResponse(
    val payload: Payload? = null
): BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) { null } else { Payload.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int flag is read first by the Parcel constructor. A 0 means null, and nothing else
        // is written for it.
        if (payload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payload.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DraveRiaAPIResponse> {
        override fun createFromParcel(parcel: Parcel): DraveRiaAPIResponse {
            return DraveRiaAPIResponse(parcel)
        }

        override fun newArray(size: Int): Array<DraveRiaAPIResponse?> {
            return arrayOfNulls(size)
        }
    }
}
