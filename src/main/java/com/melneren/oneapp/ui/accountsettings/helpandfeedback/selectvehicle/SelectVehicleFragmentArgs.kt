/*
 * Rebuilds SelectVehicleFragmentArgs from a Bundle so a fragment can read its two required
 * arguments as typed, non-null values. fromBundle checks "screenTitle" first and then
 * "navigateTo". It throws IllegalArgumentException at the first key that is absent or holds null,
 * so a Bundle missing both reports screenTitle.
 */
package com.melneren.oneapp.ui.accountsettings.helpandfeedback.selectvehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.selectvehicle.models.SelectVehicleNavigateTo
import java.io.Serializable

data class SelectVehicleFragmentArgs(
    val screenTitle: String,
    val navigateTo: SelectVehicleNavigateTo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectVehicleFragmentArgs {
            // Set before any read so the Bundle unmarshals SelectVehicleNavigateTo with this app's
            // class loader rather than the framework's.
            bundle.classLoader = SelectVehicleFragmentArgs::class.java.classLoader
            val __screenTitle : String?
            if (bundle.containsKey("screenTitle")) {
                __screenTitle = bundle.getString("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            val __navigateTo : SelectVehicleNavigateTo?
            if (bundle.containsKey("navigateTo")) {
                // Checks the declared class, not the stored value, so a value of another type
                // passes here and then fails at the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(SelectVehicleNavigateTo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectVehicleNavigateTo::class.java)) {
                    __navigateTo = bundle.get("navigateTo") as SelectVehicleNavigateTo?
                } else {
                    throw UnsupportedOperationException(SelectVehicleNavigateTo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigateTo == null) {
                    throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigateTo\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were present and non-null.
            return SelectVehicleFragmentArgs(__screenTitle, __navigateTo)
        }
    }
}
