/*
 * Groups four optional spec sections and parcels them in a fixed order: vehicle specifications,
 * additional details, factory-installed equipment, then standard-installed equipment. Each section
 * is preceded by an int flag, 0 for null and 1 for present. The Parcel constructor reads the flag
 * and section pairs back in that same order.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

data class VehicleSpecs(
    val vehicleSpecifications: VehicleSpecSection?,
    val additionalDetails: VehicleSpecSection?,
    val factoryInstalledEquipment: VehicleSpecSection?,
    val standardInstalledEquipment: VehicleSpecSection?
): Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag is followed by its own section's data
     * before the next flag is read. Reordering the properties or the writes would misalign every
     * later section.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else VehicleSpecSection.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VehicleSpecSection.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VehicleSpecSection.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VehicleSpecSection.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With only additionalDetails present, the parcel holds 0, then 1 and that section's data,
        // then 0 and 0.
        if (vehicleSpecifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleSpecifications.writeToParcel(dest, flags)
        }

        if (additionalDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalDetails.writeToParcel(dest, flags)
        }

        if (factoryInstalledEquipment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            factoryInstalledEquipment.writeToParcel(dest, flags)
        }

        if (standardInstalledEquipment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            standardInstalledEquipment.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleSpecs> {
        override fun createFromParcel(parcel: Parcel): VehicleSpecs {
            return VehicleSpecs(parcel)
        }

        override fun newArray(size: Int): Array<VehicleSpecs?> {
            return arrayOfNulls(size)
        }
    }
}
