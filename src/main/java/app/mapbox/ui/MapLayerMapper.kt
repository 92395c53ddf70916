/*
 * Converts one to one between the Mapbox layer enum and the map-data layer enum. Both when
 * expressions are exhaustive without else, so a new constant must be mapped before the code
 * compiles.
 */
package app.mapbox.ui

import oneapp.mapboxmap.utils.MapboxLayers
import oneapp.mapdata.layers.MapLayers

fun MapboxLayers.toMapLayers(): MapLayers =
    when (this) {
        MapboxLayers.POI -> MapLayers.POI
        MapboxLayers.TRANSIT -> MapLayers.TRANSIT
        MapboxLayers.AIRPORT -> MapLayers.AIRPORT
    }

fun MapLayers.toMapboxLayers(): MapboxLayers =
    when (this) {
        MapLayers.POI -> MapboxLayers.POI
        MapLayers.TRANSIT -> MapboxLayers.TRANSIT
        MapLayers.AIRPORT -> MapboxLayers.AIRPORT
    }
