/*
 * Holds an advisor's id, name, photo URL and a mutable selection flag, and flattens them into an
 * Android Parcel so instances can be passed between components; the write and read sides must list
 * the fields in the same order.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

data class Advisor(
    val advisorId: String?,
    val name: String?,
    val photoUrl: String?,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advisorId)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advisor> = object : Parcelable.Creator<Advisor> {
            override fun createFromParcel(parcel: Parcel): Advisor {
                return Advisor(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Advisor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
