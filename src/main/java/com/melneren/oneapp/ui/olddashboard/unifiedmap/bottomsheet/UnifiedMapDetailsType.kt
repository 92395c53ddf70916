/*
 * Names the kinds of map item a details sheet can describe.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

enum class UnifiedMapDetailsType {
    VEHICLE_LOCATION,
    CATEGORY_STATION_FINDER,
    MY_DESTINATION_LOCATION,
    MAP_POI,
}
