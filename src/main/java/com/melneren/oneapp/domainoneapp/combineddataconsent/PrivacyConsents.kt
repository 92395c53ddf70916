/*
 * Holds the data for one privacy consent screen and lets it travel through an Android Parcel,
 * while Gson maps JSON fields onto the properties. writeToParcel writes nine strings, then five
 * nested objects, then two more strings. Each nested object is written as an int marker (0 for
 * null, 1 for present), followed by that object's own fields when present. createFromParcel in
 * CREATOR reads back the same sequence in the same order. PrivacyPolicyHeader and
 * PrivacyDataConsents write and read their own fields, so all three classes must keep their field
 * orders in step.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrivacyConsents(
    var consentId: String?,
    var editable: String?,
    var language: String?,
    var name: String?,
    var version: String?,
    var category: String?,
    var consentStatus: String?,
    var moreDetailsText: String?,
    var description: String?,
    var staticData: PrivacyPolicyHeader?,
    var dataConsents: PrivacyDataConsents?,
    var partnerConsents: PrivacyDataConsents?,
    var marketingConsents: PrivacyDataConsents?,
    var termsOfUse: PrivacyDataConsents?,
    @SerializedName("animatedGifUrl")
    var gifUrl: String?,
    var animationUrl: String?
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(consentId)
        dest.writeString(editable)
        dest.writeString(language)
        dest.writeString(name)
        dest.writeString(version)
        dest.writeString(category)
        dest.writeString(consentStatus)
        dest.writeString(moreDetailsText)
        dest.writeString(description)
        // The 0/1 marker lets createFromParcel tell a null object from a present one; without it
        // the reader could not know whether nested fields follow.
        if (staticData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            staticData?.writeToParcel(dest, flags)
        }
        if (dataConsents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataConsents?.writeToParcel(dest, flags)
        }
        if (partnerConsents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            partnerConsents?.writeToParcel(dest, flags)
        }
        if (marketingConsents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marketingConsents?.writeToParcel(dest, flags)
        }
        if (termsOfUse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            termsOfUse?.writeToParcel(dest, flags)
        }
        // These come after all nested objects, so they are read only once every nested field has
        // been consumed.
        dest.writeString(gifUrl)
        dest.writeString(animationUrl)
    }

    companion object CREATOR : Parcelable.Creator<PrivacyConsents> {
        override fun createFromParcel(parcel: Parcel): PrivacyConsents {
            // Arguments are evaluated left to right, so the argument order is also the read order.
            // For example, if staticData was null, the first readInt returns 0, no header strings
            // are consumed, and the next readInt belongs to dataConsents.
            return PrivacyConsents(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PrivacyPolicyHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PrivacyDataConsents.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PrivacyDataConsents.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PrivacyDataConsents.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PrivacyDataConsents.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrivacyConsents?> {
            return arrayOfNulls(size)
        }
    }
}
