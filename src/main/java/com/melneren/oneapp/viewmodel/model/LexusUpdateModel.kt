/*
 * Carries two update flags as a Parcelable, writing each Boolean as an Int.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class LexusUpdateModel(
        val isUpdate: Boolean,
        val forceUpdate: Boolean
): Parcelable {
    /**
     * Flags are read in written order, isUpdate then forceUpdate, and any nonzero Int reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeInt(if (forceUpdate) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LexusUpdateModel> {
        override fun createFromParcel(parcel: Parcel): LexusUpdateModel {
            return LexusUpdateModel(parcel)
        }

        override fun newArray(size: Int): Array<LexusUpdateModel?> {
            return arrayOfNulls(size)
        }
    }


}
