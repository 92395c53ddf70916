/*
 * A response wrapper built on BaseResponse whose only parcelled content is the Payload, so writing
 * and reading both pass straight to Payload's own format.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class HomeAddressApiResponse(
    @SerializedName("payload") val payload: Payload
) : BaseResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeAddressApiResponse> {
        override fun createFromParcel(parcel: Parcel): HomeAddressApiResponse {
            return HomeAddressApiResponse(
                Payload.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HomeAddressApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nothing is written before the payload, so createFromParcel can hand the parcel directly to
     * Payload.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }
}
