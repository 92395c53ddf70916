/*
 * Holds a dialog's title, message, confirm and cancel labels and an integer id, and makes them
 * Parcelable so they can travel in a Bundle or an Intent.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DialogModel(
        val title: String,
        val message: String,
        val confirmTxt: String,
        val cancelTxt: String,
        val autoFixId: Int
):Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and each !! throws if a string
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()) {
    }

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

    companion object CREATOR : Parcelable.Creator<DialogModel> {
        override fun createFromParcel(parcel: Parcel): DialogModel {
            return DialogModel(parcel)
        }

        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }


}
