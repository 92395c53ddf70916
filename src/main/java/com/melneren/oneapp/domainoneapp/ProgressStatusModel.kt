/*
 * Wraps a single mutable show flag and writes it to a parcel as one int, 1 for true and 0 for
 * false.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

data class ProgressStatusModel(var isShow:Boolean):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
     * code looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProgressStatusModel> {
        override fun createFromParcel(parcel: Parcel): ProgressStatusModel {
            return ProgressStatusModel(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProgressStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
