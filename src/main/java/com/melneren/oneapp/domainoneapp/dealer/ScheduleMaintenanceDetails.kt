/*
 * Describes one maintenance interval: its mileage and time limits with their units, and the tasks
 * due at it. Gson fills it from JSON. Its parcel block is five strings followed by a
 * count-prefixed list of MaintenanceTasks, and Payload places these blocks one after another, so
 * both sides must use the same layout.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ScheduleMaintenanceDetails(
    @SerializedName("interval")
    val interval: String,
    @SerializedName("intervalMileage")
    val intervalMileage: String,
    @SerializedName("mileageUnit")
    val mileageUnit: String,
    @SerializedName("serviceIntervalTime")
    val serviceIntervalTime: String,
    @SerializedName("timeUnit")
    val timeUnit: String,
    @SerializedName("maintenanceTasks")
    val maintenanceTasks: ArrayList<MaintenanceTasks>
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(interval)
        dest.writeString(intervalMileage)
        dest.writeString(mileageUnit)
        dest.writeString(serviceIntervalTime)
        dest.writeString(timeUnit)
        // With three tasks this writes 3 and then six strings, two per task.
        dest.writeInt(maintenanceTasks.size)
        maintenanceTasks.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleMaintenanceDetails> {
        override fun createFromParcel(parcel: Parcel): ScheduleMaintenanceDetails {
            // The five strings are read in write order and must be non-null. The count is then
            // read to rebuild exactly that many tasks, which leaves the parcel at the start of the
            // next record.
            return ScheduleMaintenanceDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<MaintenanceTasks>(count).apply {
                        repeat(count) {
                            add(MaintenanceTasks.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ScheduleMaintenanceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
