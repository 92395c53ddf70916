/*
 * Holds dialog text whose title, message and button labels may each be null, plus an integer id.
 * These are parceled in a fixed order.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteDialogCustomModel(
        val title: String?,
        val message: String?,
        val confirmTxt: String?,
        val cancelTxt: String?,
        val autoFixId: Int
):Parcelable{
    /**
     * The readString results pass through unchecked, so a null written by writeString comes back
     * as null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    /**
     * Four strings and then the Int are written, which is the exact order the Parcel constructor
     * reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(confirmTxt)
        parcel.writeString(cancelTxt)
        parcel.writeInt(autoFixId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteDialogCustomModel> {
        override fun createFromParcel(parcel: Parcel): RemoteDialogCustomModel {
            return RemoteDialogCustomModel(parcel)
        }

        override fun newArray(size: Int): Array<RemoteDialogCustomModel?> {
            return arrayOfNulls(size)
        }
    }


}
