/*
 * Holds the response "payload" as a SecondaryUserInfoPayload and parcels it by delegation, so a
 * parcelled response has the same layout as its payload, which is in turn that of the
 * SecondaryUserInfo.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class SecondaryUserResponse(
    @SerializedName(value = "payload") val payload: SecondaryUserInfoPayload
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SecondaryUserResponse> {
        override fun createFromParcel(parcel: Parcel): SecondaryUserResponse {
            // This mirrors writeToParcel, which wrote only the payload.
            return SecondaryUserResponse(SecondaryUserInfoPayload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SecondaryUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
