/*
 * Reads this screen's single navigation argument, the trip-category flag, from a bundle.
 */
package com.melneren.oneapp.ui.tallatra.export

import android.os.Bundle
import androidx.navigation.NavArgs

data class TallaTraExportFragmentArgs(
    val tripCategoryEnabled: Boolean = false,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallaTraExportFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = TallaTraExportFragmentArgs::class.java.classLoader
            val __tripCategoryEnabled: Boolean
            // If the key is absent, the flag is false, which matches the constructor default.
            if (bundle.containsKey("trip_category_enabled")) {
                __tripCategoryEnabled = bundle.getBoolean("trip_category_enabled")
            } else {
                __tripCategoryEnabled = false
            }
            return TallaTraExportFragmentArgs(__tripCategoryEnabled)
        }
    }
}
