/*
 * Carries one day with nullable start and end strings, which can be written to and rebuilt from an
 * Android Parcel.
 */
package com.melneren.oneapp.domainoneapp.remote

import android.os.Parcel
import android.os.Parcelable

data class CurfewItem(var day: String? = null, var start: String? = null,var end: String? = null):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CurfewItem> = Creator()
    }

    class Creator: Parcelable.Creator<CurfewItem>{
        override fun createFromParcel(parcel: Parcel): CurfewItem {
            // Reads the strings in the order writeToParcel wrote them; reordering would swap
            // fields.
            return CurfewItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurfewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(start)
        dest.writeString(end)
    }
}
