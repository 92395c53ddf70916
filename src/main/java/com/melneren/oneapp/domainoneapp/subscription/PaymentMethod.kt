/*
 * Carries a payment method's nullable type and id and parcels them as two strings. The Parcel
 * constructor must read them in the same order that writeToParcel writes them.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
    val methodType: String?,
    val id: String?
): Parcelable {
    /**
     * readString gives back null for a null that writeString wrote, so both fields come back null
     * if they were null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(methodType)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
