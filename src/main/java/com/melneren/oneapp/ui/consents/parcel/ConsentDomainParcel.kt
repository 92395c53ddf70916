/*
 * Parcels a domain with the same layout: an optional id, then a count, then each domain purpose
 * record in list order, which the creator reads back in that same order.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable

data class ConsentDomainParcel(
    val id: String?,
    val purposes: List<ConsentDomainPurposeParcel>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(purposes.size)
        purposes.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDomainParcel> = ConsentDomainParcelCreator()
    }
}

class ConsentDomainParcelCreator : Parcelable.Creator<ConsentDomainParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentDomainParcel {
        return ConsentDomainParcel(
            id = parcel.readString(),
            purposes = List(parcel.readInt()) { ConsentDomainPurposeParcel.CREATOR.createFromParcel(parcel) }
        )
    }
    override fun newArray(size: Int): Array<ConsentDomainParcel?> = arrayOfNulls(size)
}
