/*
 * Parcels a group of preferences: id, name, then a count and each option record. The creator reads
 * the count and calls the option creator that many times, so a group with 3 options takes up two
 * strings, the int 3 and three id/label pairs.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable

data class ConsentDomainPreferencesParcel(
    val id: String?,
    val name: String?,
    val options: List<ConsentDomainPreferenceOptionParcel>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDomainPreferencesParcel> = ConsentDomainPreferencesParcelCreator()
    }
}

class ConsentDomainPreferencesParcelCreator : Parcelable.Creator<ConsentDomainPreferencesParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentDomainPreferencesParcel {
        return ConsentDomainPreferencesParcel(
            id = parcel.readString(),
            name = parcel.readString(),
            options = List(parcel.readInt()) { ConsentDomainPreferenceOptionParcel.CREATOR.createFromParcel(parcel) }
        )
    }
    override fun newArray(size: Int): Array<ConsentDomainPreferencesParcel?> = arrayOfNulls(size)
}
