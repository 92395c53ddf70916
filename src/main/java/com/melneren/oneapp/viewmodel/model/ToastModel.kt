/*
 * Pairs a DialogTextModel with an Int icon value, and parcels the text through Java serialization
 * rather than as a Parcelable.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import oneapp.domain.internal.dialogs.DialogTextModel

data class ToastModel(
        val text: DialogTextModel,
        val iconRes: Int
):Parcelable {
    /**
     * The cast throws if the serialized object read back is null or is not a DialogTextModel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as DialogTextModel,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        parcel.writeInt(iconRes)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToastModel> {
        override fun createFromParcel(parcel: Parcel): ToastModel {
            return ToastModel(parcel)
        }

        override fun newArray(size: Int): Array<ToastModel?> {
            return arrayOfNulls(size)
        }
    }


}
