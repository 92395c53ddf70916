/*
 * Holds an optional refund response for a cancelled subscription and parcels it behind an int
 * presence flag: 0 alone when the refund response is null, or 1 followed by the refund data.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CancelSubscriptionPayload(
    val refundResponse: RefundResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        refundResponse.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionPayload> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionPayload {
            // The flag is read first, and any value other than 0 goes on to read a RefundResponse,
            // so a null written by writeToParcel comes back as null.
            return CancelSubscriptionPayload(
                if (parcel.readInt() == 0) null else RefundResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CancelSubscriptionPayload?> {
            return arrayOfNulls(size)
        }
    }
}
