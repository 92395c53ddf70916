/*
 * Models the map's filter state per station category as a sealed hierarchy, so callers can branch
 * exhaustively on the variant. Each variant pairs its result type with a count of criteria set
 * away from their defaults. Data classes give value equality and copy-based updates.
 */
package app.bridevio

import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.dto.unifiedmap.poi.POIDetails

sealed interface MapFilter {
    fun getActiveCount(): Int
    fun getType(): UnifiedMapFiltersResultType

    /**
     * Every default means "no restriction", so a freshly built instance reports zero active
     * criteria. Nullable flags count only when exactly true.
     */
    data class ChargingStationsFilter(
        val chargingTypesSelected: Set<POIDetails.Connector.Type> = emptySet(),
        val minBrireFen: FilterChargingStationBrireFen = FilterChargingStationBrireFen.S0,
        val maxBrireFen: FilterChargingStationBrireFen = FilterChargingStationBrireFen.S100andMore,
        val accessSelected: Set<POIDetails.Connector.Auth> = emptySet(),

        val cableAttached: Boolean? = false,

        val open247: Boolean? = false,

        val available: Boolean? = false,

        val saveFiltersAsDefault: Boolean? = false
    ) : MapFilter {
        override fun getType(): UnifiedMapFiltersResultType =
            UnifiedMapFiltersResultType.CHARGING_STATIONS

        // saveFiltersAsDefault is not counted as an active filter
        override fun getActiveCount(): Int {
            // Each bound of the range counts separately. For example, one connector type, min
            // above S0, max left at S100andMore and available true gives 3.
            return listOf(
                chargingTypesSelected.isNotEmpty(),
                !isMaxSpeed100AndMore,
                !isMinSpeedZero,
                accessSelected.isNotEmpty(),

                cableAttached == true,

                open247 == true,

                available == true
            ).count { it }
        }

        private val isMaxSpeed100AndMore: Boolean get() = maxBrireFen == FilterChargingStationBrireFen.S100andMore
        private val isMinSpeedZero: Boolean get() = minBrireFen == FilterChargingStationBrireFen.S0
    }

    data class HydrogenStationsFilter(

        val showFutureStations: Boolean? = false,

        val saveFiltersAsDefault: Boolean? = false
    ) : MapFilter {
        override fun getType(): UnifiedMapFiltersResultType =
            UnifiedMapFiltersResultType.HYDROGEN_STATIONS

        /**
         * saveFiltersAsDefault is not counted, matching ChargingStationsFilter; null counts as off.
         */
        override fun getActiveCount(): Int =
            if (showFutureStations == true) 1 else 0
    }

    /**
     * Stateless singleton that always reports zero active criteria.
     */
    object DisabledFilter : MapFilter {
        override fun getActiveCount(): Int = 0

        override fun getType(): UnifiedMapFiltersResultType =
            UnifiedMapFiltersResultType.DISABLED
    }
}
