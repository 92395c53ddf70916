/*
 * Carries nine string fields and parcels them as a flat sequence of strings with no field markers,
 * so values are matched only by position.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class RSATokenResponsePayload(
    val signature: String,
    val token: String,
    val tenantId: String,
    val key: String,
    val method: String,
    val pageId: String,
    val uri: String,
    val host: String?,
    val paymentGateway: String?
) : Parcelable {
    /**
     * The first seven fields use !!, so a parcel holding null for any of them throws
     * NullPointerException; host and paymentGateway may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding, removing or reordering a write here needs the same change in the parcel constructor,
     * or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signature)
        parcel.writeString(token)
        parcel.writeString(tenantId)
        parcel.writeString(key)
        parcel.writeString(method)
        parcel.writeString(pageId)
        parcel.writeString(uri)
        parcel.writeString(host)
        parcel.writeString(paymentGateway)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSATokenResponsePayload> {
        override fun createFromParcel(parcel: Parcel): RSATokenResponsePayload {
            return RSATokenResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<RSATokenResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
