/*
 * Passes the outcome of a remote command, a success flag and whether to animate, as a Parcelable
 * that stores each flag as 1 or 0.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteCommandModel(
        val success: Boolean,
        val withAnimation: Boolean
): Parcelable {
    /**
     * Flags are read back in written order, and any nonzero Int counts as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(if (withAnimation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemoteCommandModel> {
        override fun createFromParcel(parcel: Parcel): RemoteCommandModel {
            return RemoteCommandModel(parcel)
        }

        override fun newArray(size: Int): Array<RemoteCommandModel?> {
            return arrayOfNulls(size)
        }
    }
}
