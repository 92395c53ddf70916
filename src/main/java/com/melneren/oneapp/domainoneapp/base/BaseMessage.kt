/*
 * Carries a response code and two description texts, written to and read from a Parcel as three
 * strings in a fixed order.
 */
package com.melneren.oneapp.domainoneapp.base

import android.os.Parcel
import android.os.Parcelable

data class BaseMessage(
    val responseCode: String?,
    val description: String?,
    val detailedDescription: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // createFromParcel reads positionally, so this order must match its three readString
        // calls.
        writeString(responseCode)
        writeString(description)
        writeString(detailedDescription)
    }

    companion object CREATOR : Parcelable.Creator<BaseMessage> {
        override fun createFromParcel(source: Parcel) = BaseMessage(
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BaseMessage>(size)
    }
}
