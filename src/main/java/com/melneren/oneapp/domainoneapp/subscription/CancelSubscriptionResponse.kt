/*
 * Response to a cancel-subscription call that extends BaseResponse and carries an optional
 * CancelSubscriptionPayload through a Parcel. The payload is written behind an int flag, 0 for
 * null or 1 then the payload, and createFromParcel reads that flag before deciding whether to read
 * a payload.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class CancelSubscriptionResponse(val payload: CancelSubscriptionPayload?) : BaseResponse(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This flag nests with CancelSubscriptionPayload's own flag, so a present payload that has
        // no refund writes 1 and then 0.
        payload.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionResponse {
            return CancelSubscriptionResponse(
                if (parcel.readInt() == 0) null else CancelSubscriptionPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CancelSubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
