/*
 * Pairs a VIN with an integer status and parcels them as a string followed by an int, and
 * createFromParcel reads them back in that same order.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable

data class VehicleRegistrationPendingPayload(
    val vin: String,
    val status: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleRegistrationPendingPayload> {
        override fun createFromParcel(parcel: Parcel): VehicleRegistrationPendingPayload {
            return VehicleRegistrationPendingPayload(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VehicleRegistrationPendingPayload?> {
            return arrayOfNulls(size)
        }
    }
}
