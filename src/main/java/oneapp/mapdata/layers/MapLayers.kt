/*
 * Lists three map layer categories as plain constants with no attached data.
 */
package oneapp.mapdata.layers

enum class MapLayers {
    POI,
    TRANSIT,
    AIRPORT
}
