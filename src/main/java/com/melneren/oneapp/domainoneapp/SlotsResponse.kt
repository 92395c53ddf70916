/*
 * Carries a list of date slots and parcels it as a count followed by each Date as a Serializable,
 * which the parcel constructor reads back in the same order.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class SlotsResponse(
    val payload: List<Date>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // The count comes first so the reader knows how many dates follow: a list of three
            // writes 3 and then three serialized dates.
            val length = it.readInt()
            val array = ArrayList<Date>(length)
            repeat(length) {
                array.add(parcel.readSerializable() as Date)
            }
            array
        }

    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { parcel ->
            parcel.writeInt(payload.size)
            payload.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<SlotsResponse> {
        override fun createFromParcel(parcel: Parcel): SlotsResponse = SlotsResponse(parcel)

        override fun newArray(size: Int): Array<SlotsResponse?> = arrayOfNulls(size)
    }
}
