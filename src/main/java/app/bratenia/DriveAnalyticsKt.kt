/*
 * Maps a DAType to string resources, analytics numbers and an analytics asset type. The three
 * description getters share one split: hybrid and EV use the plain text, DA and H2 use the ice
 * variant, and null yields 0, which is not a valid resource id.
 */
package app.bratenia

import androidx.annotation.StringRes
import app.resources3.StringResourceIds
import oneapp.analytics.flows.VehicleAnalyticsFlow.AssetType
import oneapp.domain.internal.vehicle.DAType

@StringRes
fun DAType?.getAccelerationDescriptionRes() = when (this) {
    DAType.HYBRID, DAType.EV -> StringResourceIds.drivepulse_about_how_acceleration_description
    DAType.DA, DAType.H2 -> StringResourceIds.drivepulse_about_how_acceleration_ice_description
    null -> 0
}

@StringRes
fun DAType?.getBrakingDescriptionRes() = when (this) {
    DAType.HYBRID, DAType.EV -> StringResourceIds.drivepulse_about_how_braking_description
    DAType.DA, DAType.H2 -> StringResourceIds.drivepulse_about_how_braking_ice_description
    null -> 0
}

@StringRes
fun DAType?.getConstantSpeedDescriptionRes() = when (this) {
    DAType.HYBRID, DAType.EV -> StringResourceIds.drivepulse_about_how_constant_speed_description
    DAType.DA, DAType.H2 -> StringResourceIds.drivepulse_about_how_constant_speed_ice_description
    null -> 0
}

/**
 * The receiver is non-null, and each of the four types gets a fixed id; for example, EV gives 101
 * and H2 gives 301.
 */
fun DAType.getAnalyticsTypeId(): Int {
    return when(this) {
        DAType.EV -> 101
        DAType.HYBRID -> 1
        DAType.DA -> 201
        DAType.H2 -> 301
    }
}

/**
 * Ranks follow a different order than the ids. HYBRID is lowest at 100, then EV, DA and H2 at 400,
 * so an ascending sort puts hybrid first.
 */
fun DAType.getAnalyticsTypeRank(): Int {
    return when(this) {
        DAType.EV -> 200
        DAType.HYBRID -> 100
        DAType.DA -> 300
        DAType.H2 -> 400
    }
}

/**
 * Unlike the description getters, every type has its own title. Here the else branch only catches
 * null and returns 0.
 */
@StringRes
fun DAType?.getServicesTitleRes() = when (this) {
    DAType.HYBRID -> StringResourceIds.services_hybrid_pulse
    DAType.EV -> StringResourceIds.services_electric_pulse
    DAType.DA -> StringResourceIds.services_drive_pulse
    DAType.H2 -> StringResourceIds.services_hydrogen_pulse
    else -> 0
}

/**
 * DA, H2 and null all map to TallaTra.
 */
fun DAType?.getAssetType(): AssetType {
    return when (this) {
        DAType.HYBRID -> AssetType.HybridCoaching
        DAType.EV -> AssetType.EvCoaching
        else -> AssetType.TallaTra
    }
}
