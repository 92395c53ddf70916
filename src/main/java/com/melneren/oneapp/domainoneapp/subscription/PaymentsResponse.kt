/*
 * Wraps a non-null PaymentsPayload and parcels it by delegation. writeToParcel adds no marker of
 * its own, and the Parcel constructor passes the same parcel to PaymentsPayload's creator.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Use oneapp.framework.network.models.payments.PaymentsResponse instead")
class PaymentsResponse(
    val payload: PaymentsPayload
) : Parcelable {
    constructor(parcel: Parcel) : this(
        PaymentsPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so the parceled form is the same as a bare PaymentsPayload.
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentsResponse {
            return PaymentsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
