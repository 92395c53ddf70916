package com.melneren.oneapp.ui.olddashboard.unifiedmap

import app.res.DrawableIds
import app.resources3.StringResourceIds

/**
 * A POI category the map can show: its search category, the chip label and icon, and the prefix
 * of the Koin qualifiers (UnifiedMapModule) of its map, details and filters view models and its
 * filters sheet.
 */
enum class PoiCategoryConfig(
    val category: UnifiedMapSearchCategoryId,
    private val keyPrefix: String,
    val label: Int,
    val icon: Int,
) {
    CHARGING_STATIONS(
        UnifiedMapSearchCategoryId.CHARGING_STATIONS,
        "EV",
        StringResourceIds.chargingnetwork_charging_station,
        DrawableIds.oa_ic_battery_charging,
    ),
    HYDROGEN_STATIONS(
        UnifiedMapSearchCategoryId.HYDROGEN_STATIONS,
        "H2",
        StringResourceIds.dashboard_hydrogen,
        DrawableIds.oa_ic_hydrogen,
    );

    fun categoryVmKey(): String = "$keyPrefix.UNIFIED_MAP_VM"

    fun detailsVmKey(): String = "$keyPrefix.UNIFIED_MAP_DETAILS_VM"

    fun filtersVmKey(): String = "$keyPrefix.UNIFIED_MAP_FILTERS_VM"

    fun filtersFragmentKey(): String = "$keyPrefix.UNIFIED_MAP_FILTERS_FRAGMENT"

    companion object {
        fun fromCategory(category: UnifiedMapSearchCategoryId?): PoiCategoryConfig? =
            entries.find { it.category == category }
    }
}
