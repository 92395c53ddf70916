/*
 * Holds a name and a link as a vehicle status marker and flattens them to a Parcel, with
 * writeToParcel and Creator sharing the order name, then link.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import app.vehicle.headunit.VehicleStatusMarker

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
data class ConnectTechModel(
    val name: String? = null,
    val link: String? = null
) : VehicleStatusMarker, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@ConnectTechModel.name)
            writeString(this@ConnectTechModel.link)
        }
    }

    class Creator : Parcelable.Creator<ConnectTechModel> {
        override fun createFromParcel(parcel: Parcel): ConnectTechModel {
            return ConnectTechModel(
                name = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConnectTechModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectTechModel> = Creator()
    }
}
