/*
 * Lists the marker states a map point can take, most paired with a selected variant.
 */
package oneapp.domain.dto.unifiedmap.map

/**
 * Type of a POI
 */
enum class POIType {
    CLUSTER,
    AVAILABLE,
    AVAILABLE_SELECTED,
    UNAVAILABLE,
    UNAVAILABLE_SELECTED,
    UNKNOWN,
    UNKNOWN_SELECTED,
    IN_CONSTRUCTION,
    IN_CONSTRUCTION_SELECTED,
    IGNORE
}
