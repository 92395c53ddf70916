/*
 * Groups a titled list of PrivacyConsentItem entries and flattens it into a Parcel as two strings,
 * then a 0/1 null marker for the list, then, when the list is present, a count followed by each
 * item's own fields; createFromParcel reads these back in the same order.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable

data class PrivacyDataConsents(
    var title: String?,
    var subTitle: String?,
    var consents: MutableList<PrivacyConsentItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        if (consents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many items to rebuild; with two items the stream
            // holds 1, then 2, then both items' fields.
            consents?.size?.let { dest.writeInt(it) }
            consents?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PrivacyDataConsents> {
        override fun createFromParcel(parcel: Parcel): PrivacyDataConsents {
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val consentItems: ArrayList<PrivacyConsentItem>? = if (parcel.readInt() == 0) null else
                ArrayList<PrivacyConsentItem>().apply {
                    // The range bound is evaluated once, so the count is read before any item.
                    for (i in 0 until parcel.readInt()) {
                        add(PrivacyConsentItem.CREATOR.createFromParcel(parcel))
                    }
                }
            return PrivacyDataConsents(title, subTitle, consentItems)
        }

        override fun newArray(size: Int): Array<PrivacyDataConsents?> {
            return arrayOfNulls(size)
        }
    }
}
