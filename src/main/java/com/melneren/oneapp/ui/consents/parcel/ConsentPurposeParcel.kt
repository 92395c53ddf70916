/*
 * Parcels a purpose together with its consent status: id, then status and domain, each as a
 * presence flag optionally followed by a constant name, then a count and each preferences record.
 * ConsentDataSubjectParcel writes and reads lists of these records, so any layout change here also
 * shifts its format.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable
import oneapp.domain.dto.consents.ConsentPurposeStatus
import oneapp.domain.dto.consents.PurposeDomainType

data class ConsentPurposeParcel(
    val id: String?,
    val status: ConsentPurposeStatus?,
    val domain: PurposeDomainType?,
    val customPreferences: List<ConsentDomainPreferencesParcel>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // 0 marks a missing value, 1 is followed by the enum name
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }

        // Domain has its own flag, so status and domain can each be present or absent; a purpose
        // with no status but with a domain writes 0, 1, then the domain name.
        if (domain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(domain.name)
        }

        dest.writeInt(customPreferences.size)
        customPreferences.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentPurposeParcel> = ConsentPurposeParcelCreator()
    }
}

class ConsentPurposeParcelCreator : Parcelable.Creator<ConsentPurposeParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentPurposeParcel {
        return ConsentPurposeParcel(
            id = parcel.readString(),
            status = if (parcel.readInt() == 0) null else ConsentPurposeStatus.valueOf(parcel.readString()!!),
            domain = if (parcel.readInt() == 0) null else PurposeDomainType.valueOf(parcel.readString()!!),
            customPreferences = List(parcel.readInt()) { ConsentDomainPreferencesParcel.CREATOR.createFromParcel(parcel) }
        )
    }
    override fun newArray(size: Int): Array<ConsentPurposeParcel?> = arrayOfNulls(size)
}
