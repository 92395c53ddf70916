/*
 * Wraps an AppDetailsPayload under the JSON key "payload" and hands parceling entirely to it. The
 * response writes nothing of its own, so reading one back is just reading one payload.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppDetailsResponse(
    @SerializedName("payload")
    val payload: AppDetailsPayload
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): AppDetailsResponse {
                // Mirrors writeToParcel by reading the payload with its creator from the same
                // position in the parcel.
                return AppDetailsResponse(AppDetailsPayload.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AppDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
