package destination

import locations.LocationDetails

/**
 * A saved location shown as one destination row; key identifies the row for list diffing.
 */
data class LocationItemContent(val details: LocationDetails) {
    val key: Any get() = details.id ?: details
}
