// Stand-in for Mapbox Maps: feature queries against the map and their results.
package com.mapbox.maps

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

class SourceQueryOptions(val sourceLayerIds: List<String>?, val filter: Value)

/**
 * Only a single point here; the library also accepts a screen box or a list of points.
 */
class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

class FeatureExtensionValue(val value: Value?)

fun interface QueryFeaturesCallback {
    fun run(features: com.mapbox.bindgen.Expected<String, List<QueriedFeature>>)
}

fun interface QueryFeatureExtensionCallback {
    fun run(extension: com.mapbox.bindgen.Expected<String, FeatureExtensionValue>)
}
