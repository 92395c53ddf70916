/*
 * Carries a nullable list of dashboard-light items, plus model and model-year strings, across
 * Android Parcels. The Parcel constructor and writeToParcel must agree on order: the list section
 * first, then model, then modelYear. readDashboardLights in the companion reads back the list
 * section that writeToParcel writes.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

data class Payload(
    val dashboardLights: ArrayList<DraveRiaItem>? = ArrayList(),
    val model: String? = null,
    val modelYear: String? = null
):Parcelable{
    /**
     * readDashboardLights must consume the whole list section first, so the two string reads that
     * follow land on model and modelYear.
     */
    constructor(parcel: Parcel) : this(
        readDashboardLights(parcel),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the item count, then each item
        if (dashboardLights == null) {
            // A 0 makes readDashboardLights return null without reading a count, so null stays
            // distinct from an empty list after a round trip.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: with two items this writes 1, then 2, then each item's own data.
            dest.writeInt(dashboardLights.size)
            for (item in dashboardLights) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(model)
        dest.writeString(modelYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(parcel)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }

        private fun readDashboardLights(parcel: Parcel): ArrayList<DraveRiaItem>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<DraveRiaItem>(size)
            for (i in 0 until size) {
                // Each item is decoded by DraveRiaItem.CREATOR, so that reader must consume
                // exactly what item.writeToParcel wrote, or every later read shifts.
                list.add(DraveRiaItem.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
