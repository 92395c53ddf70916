package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable

/**
 * The "customer" of a secondary user's lookup. No caller reads a field of it, so it carries none;
 * it parcels as nothing.
 */
class SecondaryUserInfo : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecondaryUserInfo> {
        override fun createFromParcel(parcel: Parcel): SecondaryUserInfo {
            return SecondaryUserInfo()
        }

        override fun newArray(size: Int): Array<SecondaryUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
