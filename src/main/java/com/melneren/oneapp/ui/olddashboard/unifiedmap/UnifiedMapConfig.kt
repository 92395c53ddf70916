/*
 * Holds the unified map's feature flags and tuning values in one immutable, Parcelable value.
 * @Parcelize generates the parceling code, so the config can be put into a Bundle and restored
 * from it. The provider above reads mapPoiClicksEnabled to decide whether the attached view models
 * stand in when a category has no key.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("MaxLineLength")
@Parcelize
data class UnifiedMapConfig(
    val unifiedMapEnabled: Boolean,
    val telemetryEnabled: Boolean,
    val toyotaChargingNetworkEnabled: Boolean,
    val hydrogenFuelChargingEnabled: Boolean,
    val vCardsSharingEnabled: Boolean,
    val enableUnlockChargingStation: Boolean,
    val rateChargingStation: Boolean,
    val mapAreaFactor: Double,
    val defaultCategoryZoomLevel: Int,
    val albeLioEnabled: Boolean,
    val mapPoiClicksEnabled: Boolean,
    val availabilityFilterEnabled: Boolean
) : Parcelable {
    companion object {
        /**
         * Fallback configuration with every flag off, mapAreaFactor 1.0 and
         * defaultCategoryZoomLevel -1. With mapPoiClicksEnabled false, the provider leaves any
         * view model without a category key as null.
         */
        val default = UnifiedMapConfig(
            unifiedMapEnabled = false,
            telemetryEnabled = false,
            toyotaChargingNetworkEnabled = false,
            hydrogenFuelChargingEnabled = false,
            vCardsSharingEnabled = false,
            enableUnlockChargingStation = false,
            rateChargingStation = false,
            mapAreaFactor = 1.0,
            defaultCategoryZoomLevel = -1,
            albeLioEnabled = false,
            mapPoiClicksEnabled = false,
            availabilityFilterEnabled = false
        )
    }
}
