/*
 * Carries five capability booleans behind RemoteCapabilitiesInfo and passes them through a Parcel
 * as ints. writeToParcel stores each flag as 1 or 0, and the Parcel constructor turns each int
 * back into a boolean in the same field order. Reordering either side silently swaps the flags.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

import app.vehicle.headunit.RemoteCapabilitiesInfo

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
data class RemoteServiceCapabilities(
    override val guestDriverCapable: Boolean,
    override val vehicleFinderCapable: Boolean,
    override val estartStopCapable: Boolean,
    override val hazardCapable: Boolean,
    override val dlockUnlockCapable: Boolean,
) : Parcelable, RemoteCapabilitiesInfo {
    /**
     * Any nonzero int reads as true. Reads are positional: guestDriver, vehicleFinder, estartStop,
     * hazard, then dlockUnlock.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: if only hazardCapable is true, this writes 0, 0, 0, 1, 0.
        dest.writeInt(if (guestDriverCapable) 1 else 0)
        dest.writeInt(if (vehicleFinderCapable) 1 else 0)
        dest.writeInt(if (estartStopCapable) 1 else 0)
        dest.writeInt(if (hazardCapable) 1 else 0)
        dest.writeInt(if (dlockUnlockCapable) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteServiceCapabilities> {
        override fun createFromParcel(parcel: Parcel): RemoteServiceCapabilities {
            return RemoteServiceCapabilities(parcel)
        }

        override fun newArray(size: Int): Array<RemoteServiceCapabilities?> {
            return arrayOfNulls(size)
        }
    }

}
