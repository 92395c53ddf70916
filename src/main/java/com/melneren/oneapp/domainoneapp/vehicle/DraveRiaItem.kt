/*
 * Carries one dashboard light's texts and image URLs across Android Parcels: writeToParcel writes
 * the seven nullable strings in declaration order, and CREATOR rebuilds the object by reading them
 * back in that same order.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds warning light data
 */
data class DraveRiaItem (
    val activeImageURL: String? = null,
    val dashboardLightDisclaimer: String? = null,
    val inActiveImageURL: String? = null,
    val dashboardLightDescription: String? = null,
    val rollOverImageURL: String? = null,
    val actualImageURL: String? = null,
    val dashboardLightTitle: String? = null
) : Parcelable {

    /**
     * The write order must match the positional read order in createFromParcel; swapping two
     * writes would swap those fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activeImageURL)
            writeString(dashboardLightDisclaimer)
            writeString(inActiveImageURL)
            writeString(dashboardLightDescription)
            writeString(rollOverImageURL)
            writeString(actualImageURL)
            writeString(dashboardLightTitle)
        }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DraveRiaItem> {
        override fun createFromParcel(parcel: Parcel): DraveRiaItem {
            // Arguments bind by position, so the n-th readString fills the n-th constructor
            // parameter, and a written null reads back as null.
            return DraveRiaItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DraveRiaItem?> {
            return arrayOfNulls(size)
        }
    }
}
