/*
 * Holds one subscription alert's six nullable text fields and makes it Parcelable, so it can be
 * passed between Android components. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class VehicleSubscriptionAlert(
    val category: String?,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val url: String?,
    val image: String?
) : Parcelable {

    /**
     * The reads must stay in the same order as the writes in writeToParcel. Reordering either side
     * would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    /**
     * Zero means the object holds no file descriptors that need special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(body)
        parcel.writeString(url)
        parcel.writeString(image)
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VehicleSubscriptionAlert> {
        override fun createFromParcel(parcel: Parcel): VehicleSubscriptionAlert {
            return VehicleSubscriptionAlert(parcel)
        }

        /**
         * The returned array holds only nulls; the framework fills it.
         */
        override fun newArray(size: Int): Array<VehicleSubscriptionAlert?> {
            return arrayOfNulls(size)
        }
    }
}
