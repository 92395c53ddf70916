/*
 * Pairs an optional code and message as a Parcelable, stored as two strings in a fixed order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CancellationReasons(
    val code: String?,
    val message: String?
) : Parcelable {
    /**
     * A string written as null reads back as null, so these nullable fields round-trip without the
     * int markers other classes here use.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationReasons> {
        override fun createFromParcel(parcel: Parcel): CancellationReasons {
            return CancellationReasons(parcel)
        }

        override fun newArray(size: Int): Array<CancellationReasons?> {
            return arrayOfNulls(size)
        }
    }
}
