/*
 * Parses the turn-off screen's navigation arguments from a Bundle, and climateType is a required
 * key.
 */
package com.melneren.oneapp.ui.briroro.ui.turnoff

import android.os.Bundle
import androidx.navigation.NavArgs

data class BriroRoTurnOffFragmentArgs(
    val climateType: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BriroRoTurnOffFragmentArgs {
            // The class loader is set before reading so that bundled values resolve with this
            // class's loader.
            bundle.classLoader = BriroRoTurnOffFragmentArgs::class.java.classLoader
            return when {
                // The key must be present, but its value may be null. A missing key throws
                // IllegalArgumentException.
                bundle.containsKey("climateType") -> BriroRoTurnOffFragmentArgs(
                    bundle.getString("climateType")
                )
                else -> throw IllegalArgumentException("Required argument \"climateType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
