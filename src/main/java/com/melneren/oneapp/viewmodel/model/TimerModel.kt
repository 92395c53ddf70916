/*
 * Holds minutes and seconds as strings and parcels them in that order.
 */
package com.melneren.oneapp.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class TimerModel (
        val minutes:String,
        val seconds:String
):Parcelable {
    /**
     * Both reads use !!, so a null string in the parcel throws instead of building a model.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minutes)
        parcel.writeString(seconds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimerModel> {
        override fun createFromParcel(parcel: Parcel): TimerModel {
            return TimerModel(parcel)
        }

        override fun newArray(size: Int): Array<TimerModel?> {
            return arrayOfNulls(size)
        }
    }


}
