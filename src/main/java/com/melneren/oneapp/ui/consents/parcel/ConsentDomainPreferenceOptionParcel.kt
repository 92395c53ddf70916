/*
 * Parcels a preference option as two nullable strings, id then label; the creator must read them
 * in the same order, since a Parcel holds values but no field names.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable

data class ConsentDomainPreferenceOptionParcel(
    val id: String?,
    val label: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing id or label comes back as null rather than
        // failing.
        dest.writeString(id)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDomainPreferenceOptionParcel> = ConsentDomainPreferenceOptionParcelCreator()
    }
}

class ConsentDomainPreferenceOptionParcelCreator : Parcelable.Creator<ConsentDomainPreferenceOptionParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentDomainPreferenceOptionParcel {
        return ConsentDomainPreferenceOptionParcel(
            id = parcel.readString(),
            label = parcel.readString()
        )
    }
    /**
     * The Creator contract requires newArray; its elements start as null.
     */
    override fun newArray(size: Int): Array<ConsentDomainPreferenceOptionParcel?> = arrayOfNulls(size)
}
