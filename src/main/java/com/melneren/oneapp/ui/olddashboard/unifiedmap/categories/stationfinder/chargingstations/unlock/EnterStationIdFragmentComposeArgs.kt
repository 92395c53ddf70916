/*
 * Holds this screen's two navigation arguments and rebuilds them from a Bundle, using a default
 * wherever a key is absent.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterStationIdFragmentComposeArgs(
    val shouldShowError: Boolean = false,
    val availableEvseIds: Array<String>? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterStationIdFragmentComposeArgs {
            // Makes the bundle unparcel with this class's loader.
            bundle.classLoader = EnterStationIdFragmentComposeArgs::class.java.classLoader
            // A missing key gives false, not an error.
            val __shouldShowError: Boolean = if (bundle.containsKey("shouldShowError")) {
                bundle.getBoolean("shouldShowError")
            } else {
                false
            }
            // The key is snake case, unlike the property name, so senders must write this exact
            // key; a missing key gives null.
            val __availableEvseIds: Array<String>? =
                if (bundle.containsKey("available_evse_ids")) {
                    bundle.getStringArray("available_evse_ids")
                } else {
                    null
                }
            return EnterStationIdFragmentComposeArgs(__shouldShowError, __availableEvseIds)
        }
    }
}
