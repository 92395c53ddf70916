/*
 * Holds the two settings flags taken from a bundle; fromBundle checks for each key before reading
 * it and passes both values to the constructor, which also defaults each to false.
 */
package com.melneren.oneapp.ui.tallatra.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class TallaTraSettingsFragmentArgs(
    val tripsCategoryEnabled: Boolean = false,
    val tripsExportEnabled: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallaTraSettingsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = TallaTraSettingsFragmentArgs::class.java.classLoader

            // An absent key yields false, the same as the constructor default. The keys match
            // those written by TallaTraSettingsActivity.createIntent.
            val tripsCategoryEnabled: Boolean = if (bundle.containsKey("tripsCategoryEnabled")) {
                bundle.getBoolean("tripsCategoryEnabled")
            } else {
                false
            }

            val tripsExportEnabled: Boolean = if (bundle.containsKey("tripsExportEnabled")) {
                bundle.getBoolean("tripsExportEnabled")
            } else {
                false
            }

            return TallaTraSettingsFragmentArgs(tripsCategoryEnabled, tripsExportEnabled)
        }
    }
}
