/*
 * Holds a titled list of spec entries and parcels it by hand. It writes the header string, then a
 * presence flag, then, when the list exists, its size and each entry in order. Reading happens
 * only in the companion's createFromParcel, which mirrors that layout step by step.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleSpecSection(val headerName: String?,
                              @SerializedName("dataItems")
                              val items: List<VehicleSpecData>?): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerName)
        // An empty list writes flag 1 and size 0, so it comes back as an empty list rather than
        // null.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleSpecSection> {
        override fun createFromParcel(parcel: Parcel): VehicleSpecSection {
            val headerName = parcel.readString()
            val itemsSize = parcel.readInt()
            var items: ArrayList<VehicleSpecData>? = null
            // itemsSize holds the presence flag, not the count. The count is the next int.
            if (itemsSize != 0) {
                val size = parcel.readInt()
                items = ArrayList<VehicleSpecData>(size)
                for (i in 0 until size) {
                    items.add(VehicleSpecData.createFromParcel(parcel))
                }
            }
            return VehicleSpecSection(headerName, items)
        }

        override fun newArray(size: Int): Array<VehicleSpecSection?> {
            return arrayOfNulls(size)
        }
    }
}
