/*
 * Holds a named map position with an optional acquisition time and turns it into a MapLatLng. It
 * round-trips through a Parcel by writing and reading its four fields in one fixed order.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty

@Deprecated("use OdometerDetailsPayload.VehicleLocation instead")
data class VehicleLocationOld(val displayName: String = String.empty(),
                              val latitude: Double = 0.0,
                              val longitude: Double = 0.0,
                              val locationAcquisitionDatetime: Date? = null): Parcelable {

    fun getLatLng(): MapLatLng {
        return MapLatLng(latitude, longitude)
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. The !! on displayName holds
     * for parcels written here, since that property is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // The Date travels as a Serializable, so a null time is written and read back as null.
        dest.writeSerializable(locationAcquisitionDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleLocationOld> {
        override fun createFromParcel(parcel: Parcel): VehicleLocationOld {
            return VehicleLocationOld(parcel)
        }

        override fun newArray(size: Int): Array<VehicleLocationOld?> {
            return arrayOfNulls(size)
        }
    }
}
