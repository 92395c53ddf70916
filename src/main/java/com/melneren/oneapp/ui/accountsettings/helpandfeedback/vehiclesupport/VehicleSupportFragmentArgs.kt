/*
 * Rebuilds VehicleSupportFragmentArgs from a Bundle. It requires a non-null VehicleInfo under
 * "vehicleInfo" and throws IllegalArgumentException when the key is missing or maps to null.
 */
package com.melneren.oneapp.ui.accountsettings.helpandfeedback.vehiclesupport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import java.io.Serializable

data class VehicleSupportFragmentArgs(
    val vehicleInfo: VehicleInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleSupportFragmentArgs {
            // Uses this class's loader so a VehicleInfo stored as Parcelable or Serializable can
            // be restored.
            bundle.classLoader = VehicleSupportFragmentArgs::class.java.classLoader
            val __vehicleInfo : VehicleInfo?
            if (bundle.containsKey("vehicleInfo")) {
                // Tests VehicleInfo's declared type on every call. If it is neither Parcelable nor
                // Serializable, each call throws UnsupportedOperationException even when the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
                    __vehicleInfo = bundle.get("vehicleInfo") as VehicleInfo?
                } else {
                    throw UnsupportedOperationException(VehicleInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key explicitly put with null is rejected the same way as a missing key.
                if (__vehicleInfo == null) {
                    throw IllegalArgumentException("Argument \"vehicleInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleInfo\" is missing and does not have an android:defaultValue")
            }
            return VehicleSupportFragmentArgs(__vehicleInfo)
        }
    }
}
