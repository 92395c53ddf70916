/*
 * Builds the navigation arguments for the turn-on screen from a Bundle and insists that a
 * climateType key is present.
 */
package com.melneren.oneapp.ui.briroro.ui.turnon

import android.os.Bundle
import androidx.navigation.NavArgs

data class BriroRoTurnOnFragmentArgs(
    val climateType: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BriroRoTurnOnFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this app's classes.
            bundle.classLoader = BriroRoTurnOnFragmentArgs::class.java.classLoader
            val __climateType = when {
                // A present key holding null is accepted and gives a null climateType; only a
                // missing key throws.
                bundle.containsKey("climateType") -> {
                    bundle.getString("climateType")
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"climateType\" is missing and does not have an android:defaultValue")
                }
            }
            return BriroRoTurnOnFragmentArgs(__climateType)
        }
    }
}
