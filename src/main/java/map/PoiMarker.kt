package map

import oneapp.domain.dto.unifiedmap.map.POIType

abstract class PoiMarker {

    abstract val isSelected: Boolean

    abstract val markerType: POIType

    /** Returns the selected variant of the given type while this marker is selected. */
    protected fun toSelectedType(markerType: POIType) =
        if (isSelected) {
            // The parameter shadows the markerType property. Only the four base types change; any
            // other type, including selected ones, passes through unchanged.
            when (markerType) {
                POIType.AVAILABLE -> POIType.AVAILABLE_SELECTED
                POIType.UNAVAILABLE -> POIType.UNAVAILABLE_SELECTED
                POIType.IN_CONSTRUCTION -> POIType.IN_CONSTRUCTION_SELECTED
                POIType.UNKNOWN -> POIType.UNKNOWN_SELECTED
                else -> markerType
            }
        } else markerType

}
