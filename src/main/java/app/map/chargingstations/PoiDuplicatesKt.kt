/*
 * Returns the first item of each group of POIs sharing an equal latLng. For example, A and C at
 * one point with B elsewhere gives [A].
 */
package app.map.chargingstations

import oneapp.domain.dto.unifiedmap.poi.POISearch

fun List<POISearch.POISearchItem>.findDuplicateLocations(): List<POISearch.POISearchItem> {
    val locations = this.map { it.latLng }

    // Returns early when no position repeats.
    if (locations.size == locations.distinct().size) {
        return emptyList()
    }

    return this
        .groupBy { it.latLng }
        .filterValues { it.size > 1 }
        .values
        .map { it.first() }
}
