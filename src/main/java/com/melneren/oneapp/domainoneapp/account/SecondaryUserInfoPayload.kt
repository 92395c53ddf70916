/*
 * Wraps a SecondaryUserInfo under the JSON key "customer" and parcels it by delegation, so the
 * payload writes nothing of its own around the inner object's fields.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecondaryUserInfoPayload(
    @SerializedName(value = "customer") val secondaryUserInfo: SecondaryUserInfo
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        secondaryUserInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecondaryUserInfoPayload> {
        override fun createFromParcel(parcel: Parcel): SecondaryUserInfoPayload {
            // This must mirror writeToParcel: the inner fields were written with no wrapper, so
            // only SecondaryUserInfo's creator can read them back.
            return SecondaryUserInfoPayload(SecondaryUserInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SecondaryUserInfoPayload?> {
            return arrayOfNulls(size)
        }
    }
}
