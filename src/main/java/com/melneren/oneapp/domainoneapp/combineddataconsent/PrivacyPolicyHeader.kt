/*
 * Carries the image URL and text of a privacy policy header and writes its four strings to a
 * Parcel in declaration order, which CREATOR reads back in that same order; PrivacyConsents embeds
 * it behind a 0/1 null marker.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable

data class PrivacyPolicyHeader(
    var imageUrl: String?,
    var title: String?,
    var description: String?,
    var footerText: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(footerText)
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyHeader> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyHeader {
            // The read order must match writeToParcel, because Parcel values carry no field names.
            return PrivacyPolicyHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrivacyPolicyHeader?> {
            return arrayOfNulls(size)
        }
    }
}
