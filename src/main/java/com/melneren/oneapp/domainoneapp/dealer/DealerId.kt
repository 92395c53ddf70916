/*
 * Carries a dealer code, two availability flags and a phone number between Android components by
 * writing them to a Parcel and reading them back in one fixed order.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

data class DealerId(
    val providerDealerCode: String?,
    val isPhoneNumberRequired: Boolean = false,
    val isDealerAvailable: Boolean = false,
    val phoneNumber: String? = "") : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, and booleans travel as ints, with
        // true as 1 and false as 0.
        dest.writeString(providerDealerCode)
        dest.writeInt(if (isPhoneNumberRequired) 1 else 0)
        dest.writeInt(if (isDealerAvailable) 1 else 0)
        dest.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealerId> {
        override fun createFromParcel(parcel: Parcel): DealerId {
            // Reads the fields back in write order: any nonzero int becomes true, and both strings
            // may come back null.
            return DealerId(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DealerId?> {
            return arrayOfNulls(size)
        }
    }
}
