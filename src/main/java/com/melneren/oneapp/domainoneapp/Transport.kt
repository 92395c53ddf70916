/*
 * Describes a transport option with nullable fields and parcels it, encoding the optional
 * selection flag as a presence marker followed by its value.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

data class Transport(
    val transportId: String? = null,
    val description: String? = null,
    var selected: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        transportId = parcel.readString(),
        description = parcel.readString(),
        // a zero marker means null, otherwise the value follows
        selected = parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() != 0 }
    ) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { parcel ->
            parcel.writeString(transportId)
            parcel.writeString(description)
            // Writes 1 when selected is non-null and 0 when it is null, and the constructor reads
            // this marker before deciding whether a value follows.
            parcel.writeInt(selected?.let { 1 } ?: 0)
            // The value is written only when present, so false is written as 1 then 0.
            selected?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Transport> {
        override fun createFromParcel(parcel: Parcel): Transport = Transport(parcel)

        override fun newArray(size: Int): Array<Transport?> = arrayOfNulls(size)
    }
}
