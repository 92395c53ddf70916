/*
 * Carries ten nullable string fields for one privacy consent and passes them through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and createFromParcel reads them
 * back by position in that same order, so the two lists must change together.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable

data class PrivacyConsentItem(
    var consentId: String?,
    var editable: String?,
    var language: String?,
    var name: String?,
    var version: String?,
    var category: String?,
    var consentStatus: String?,
    var imageUrl: String?,
    var description: String?,
    var animationUrl: String?
) : Parcelable {

    /**
     * writeString accepts null, so a missing field is written as null and read back as null, not
     * as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentId)
        parcel.writeString(editable)
        parcel.writeString(language)
        parcel.writeString(name)
        parcel.writeString(version)
        parcel.writeString(category)
        parcel.writeString(consentStatus)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(animationUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivacyConsentItem> {
        /**
         * The reads fill the constructor by position, so reordering the reads or the properties
         * swaps field values without any error.
         */
        override fun createFromParcel(parcel: Parcel): PrivacyConsentItem {
            return PrivacyConsentItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrivacyConsentItem?> {
            return arrayOfNulls(size)
        }
    }

}
