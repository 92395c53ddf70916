/*
 * Parcels a domain purpose: id and localization key as strings, an optional enum written as a
 * presence flag plus its constant name, then a count and each preferences record. The creator
 * mirrors that order, and a mismatch on either side would shift every later read.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable
import oneapp.domain.dto.consents.PurposeDomainType

data class ConsentDomainPurposeParcel(
    val id: String?,
    val localizationKey: String?,
    val domain: PurposeDomainType?,
    val customPreferences: List<ConsentDomainPreferencesParcel>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(localizationKey)
        // 0 marks a missing domain, 1 is followed by the enum name
        if (domain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Storing the constant name rather than the ordinal keeps decoding independent of
            // constant order, but valueOf throws IllegalArgumentException if the name no longer
            // matches any constant.
            dest.writeString(domain.name)
        }

        dest.writeInt(customPreferences.size)
        customPreferences.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDomainPurposeParcel> = ConsentDomainPurposeParcelCreator()
    }
}

class ConsentDomainPurposeParcelCreator : Parcelable.Creator<ConsentDomainPurposeParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentDomainPurposeParcel {
        return ConsentDomainPurposeParcel(
            id = parcel.readString(),
            localizationKey = parcel.readString(),
            domain = if (parcel.readInt() == 0) null else PurposeDomainType.valueOf(parcel.readString()!!),
            customPreferences = List(parcel.readInt()) { ConsentDomainPreferencesParcel.CREATOR.createFromParcel(parcel) }
        )
    }
    override fun newArray(size: Int): Array<ConsentDomainPurposeParcel?> = arrayOfNulls(size)
}
