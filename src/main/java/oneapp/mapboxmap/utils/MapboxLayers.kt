/*
 * Pairs each map feature group with its vector source-layer name (underscored) and its style
 * symbol-layer id (hyphenated).
 */
package oneapp.mapboxmap.utils

enum class MapboxLayers(val sourceLayerId: String, val symbolLayerId: String) {
        POI("poi_label", "poi-label"),
        TRANSIT("transit_stop_label", "transit-label"),
        AIRPORT("airport_label", "airport-label")
}
