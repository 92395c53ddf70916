/*
 * Flattens a data subject, an optional identifier with its purposes, into an Android Parcel and
 * rebuilds it through the separate creator, which must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.melneren.oneapp.ui.consents.parcel

import android.os.Parcel
import android.os.Parcelable

data class ConsentDataSubjectParcel(
    val identifier: String?,
    val purposes: List<ConsentPurposeParcel>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        // The count goes first so the creator knows how many purpose records follow; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(purposes.size)
        purposes.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDataSubjectParcel> = ConsentDataSubjectParcelCreator()
    }
}

class ConsentDataSubjectParcelCreator : Parcelable.Creator<ConsentDataSubjectParcel> {
    override fun createFromParcel(parcel: Parcel): ConsentDataSubjectParcel {
        return ConsentDataSubjectParcel(
            identifier = parcel.readString(),
            purposes = List(parcel.readInt()) { ConsentPurposeParcel.CREATOR.createFromParcel(parcel) }
        )
    }
    override fun newArray(size: Int): Array<ConsentDataSubjectParcel?> = arrayOfNulls(size)
}
