/*
 * Holds a titled section of subscriptions, read from JSON where the list is under the
 * "subscriptions" key, and passes it between components as a Parcelable. The list is written as a
 * presence flag, a count and then each element, followed by the subtitle and title. The Parcel
 * constructor reads the same sequence back.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Subscriptions(
    @SerializedName("subscriptions")
    var services: List<Subscription>? = null,
    var sectionSubTitle: String? = "",
    var sectionTitle: String = "",
) : Parcelable {

    /**
     * False for both a null list and an empty one, so callers need only one check before showing
     * items.
     */
    val showList : Boolean
        get() = services?.isNotEmpty() ?: false

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            val count = parcel.readInt()
            mutableListOf<Subscription>().apply {
                for (i in 0 until count) add(parcelableCreator<Subscription>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        services?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        parcel.writeString(sectionSubTitle)
        parcel.writeString(sectionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subscriptions> {
        override fun createFromParcel(parcel: Parcel): Subscriptions {
            return Subscriptions(parcel)
        }

        override fun newArray(size: Int): Array<Subscriptions?> {
            return arrayOfNulls(size)
        }
    }

}
