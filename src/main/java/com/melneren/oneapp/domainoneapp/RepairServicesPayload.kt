/*
 * Holds three lists of ServiceRepair, each empty by default, and writes them to a parcel one after
 * another. Each list is written as its size followed by the elements that ServiceRepair writes.
 * The creator reads the sizes and elements back in the same grs, drs, frs order.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

data class RepairServicesPayload (
    val grs:ArrayList<ServiceRepair> = arrayListOf(),
    val drs:ArrayList<ServiceRepair> = arrayListOf(),
    val frs:ArrayList<ServiceRepair> = arrayListOf()
):Parcelable{

    /**
     * An empty list still writes its size of 0, so the reader finds three counts even when there
     * are no repairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(grs.size)
        grs.forEach{repair->
            repair.writeToParcel(parcel,flags)
        }
        parcel.writeInt(drs.size)
        drs.forEach{repair->
            repair.writeToParcel(parcel,flags)
        }
        parcel.writeInt(frs.size)
        frs.forEach{repair->
            repair.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepairServicesPayload> {
        override fun createFromParcel(parcel: Parcel): RepairServicesPayload {
            // Each size is read just before its elements. For example, the counts 2, 0 and 1 mean
            // two repairs go into grs, none into drs and one into frs.
            val grsSize = parcel.readInt()
            val grs = ArrayList<ServiceRepair>(grsSize)
            repeat(grsSize) {
                grs.add(ServiceRepair.CREATOR.createFromParcel(parcel))
            }
            val drsSize = parcel.readInt()
            val drs = ArrayList<ServiceRepair>(drsSize)
            repeat(drsSize) {
                drs.add(ServiceRepair.CREATOR.createFromParcel(parcel))
            }
            val frsSize = parcel.readInt()
            val frs = ArrayList<ServiceRepair>(frsSize)
            repeat(frsSize) {
                frs.add(ServiceRepair.CREATOR.createFromParcel(parcel))
            }
            return RepairServicesPayload(grs, drs, frs)
        }

        override fun newArray(size: Int): Array<RepairServicesPayload?> {
            return arrayOfNulls(size)
        }
    }

}
