/*
 * Wraps a single payload and adds no parcel data of its own: writeToParcel hands the parcel
 * straight to the payload, and the parcel constructor reads it back through the payload's CREATOR,
 * so the parcel layout is exactly the payload's.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class RSATokenResponse(
    val payload: RSATokenResponsePayload
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RSATokenResponsePayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSATokenResponse> {
        override fun createFromParcel(parcel: Parcel): RSATokenResponse {
            return RSATokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<RSATokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
