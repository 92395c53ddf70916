/*
 * Holds the fragment's two optional string arguments and rebuilds them from a Bundle. fromBundle
 * sets the class loader before reading and maps any absent key to null, so an empty bundle yields
 * both fields as null.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
data class ChargingPriceFragmentArgs(val phaseType: String? = null, val priceList: String? = null) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ChargingPriceFragmentArgs {
            bundle.classLoader = ChargingPriceFragmentArgs::class.java.classLoader
            return ChargingPriceFragmentArgs(phaseType = if (bundle.containsKey("phaseType")) bundle.getString("phaseType") else null, priceList = if (bundle.containsKey("priceList")) bundle.getString("priceList") else null)
        }
    }
}
