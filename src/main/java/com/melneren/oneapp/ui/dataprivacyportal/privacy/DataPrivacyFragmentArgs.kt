/*
 * Rebuilds the data-privacy fragment's navigation arguments from a Bundle. The VEHICLE_INFO key
 * must be present, but its value may be null.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import java.io.Serializable

data class DataPrivacyFragmentArgs(
    val vehicleInfo: VehicleInfo?
) : NavArgs {

    override fun toString(): String {
        return "DataPrivacyFragmentArgs(VEHICLEINFO=$vehicleInfo)"
    }

    companion object {
        @Suppress("unchecked_cast", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DataPrivacyFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so a stored
            // vehicle object can be unmarshalled with the app's classes.
            bundle.classLoader = DataPrivacyFragmentArgs::class.java.classLoader

            val userInfo: VehicleInfo?
            if (!bundle.containsKey("VEHICLE_INFO")) {
                throw IllegalArgumentException("Required argument \"VEHICLE_INFO\" is missing and does not have an android:defaultValue")
            }
            // A Bundle can only hold VehicleInfo if it is Parcelable or Serializable, so any other
            // type throws here.
            if (!Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)
            ) {
                throw UnsupportedOperationException(VehicleInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key stored with a null value gives null; a value of another type fails this cast
            // with ClassCastException.
            userInfo = bundle.get("VEHICLE_INFO") as VehicleInfo?
            return DataPrivacyFragmentArgs(userInfo)
        }
    }
}
