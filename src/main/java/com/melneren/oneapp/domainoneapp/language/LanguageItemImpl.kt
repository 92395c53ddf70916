/*
 * Pairs a display name with a code and parcels them as two strings.
 */
package com.melneren.oneapp.domainoneapp.language

import android.os.Parcel
import android.os.Parcelable

data class LanguageItemImpl(
    val name: String,
    var code: String
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<LanguageItemImpl> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and a null string throws at the
         * !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = LanguageItemImpl(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<LanguageItemImpl?> = arrayOfNulls(size)
    }
}
