/*
 * Holds the two navigation arguments for the trip-details screen and rebuilds them from a Bundle.
 * Both tripId and toolbarTitle are required and non-null. fromBundle throws
 * IllegalArgumentException if either key is absent, or if it is present but holds null. The trip
 * id is checked first.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsageBasedInsuranceTripFragmentArgs(
    val tripId: String,
    val toolbarTitle: String
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsageBasedInsuranceTripFragmentArgs {
            // The class loader is set before any read, so values in the bundle resolve against
            // this class's loader.
            bundle.classLoader = UsageBasedInsuranceTripFragmentArgs::class.java.classLoader
            // The declaration has a nullable type only until the null check, after which the value
            // is smart-cast to String for the constructor.
            val tripId: String?
            if (bundle.containsKey("tripId")) {
                tripId = bundle.getString("tripId")
                if (tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val toolbarTitle: String?
            if (bundle.containsKey("toolbarTitle")) {
                toolbarTitle = bundle.getString("toolbarTitle")
                if (toolbarTitle == null) {
                    throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both checks pass, so empty strings are accepted but null never
            // is.
            return UsageBasedInsuranceTripFragmentArgs(tripId, toolbarTitle)
        }
    }
}
