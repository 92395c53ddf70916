// Stand-in for Mapbox Maps style sources: a GeoJSON source keeping its data and clustering settings.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    override val type: String get() = "geojson"

    /** The GeoJSON text last given. */
    @Volatile
    var dataJson: String? = null
        private set

    var cluster: Boolean? = null
        private set
    var clusterMaxZoom: Long? = null
        private set
    var clusterRadius: Long? = null
        private set
    var lineMetrics: Boolean? = null
        private set

    /**
     * Kept as text and never fetched, so a URL yields no features here; the library also accepts a
     * URL and loads its data.
     */
    fun data(data: String): GeoJsonSource = apply { dataJson = data }

    fun geometry(geometry: Geometry): GeoJsonSource = apply { dataJson = Feature.fromGeometry(geometry).toJson() }

    fun featureCollection(featureCollection: FeatureCollection): GeoJsonSource = apply { dataJson = featureCollection.toJson() }

    fun cluster(cluster: Boolean): GeoJsonSource = apply { this.cluster = cluster }

    fun clusterMaxZoom(clusterMaxZoom: Long): GeoJsonSource = apply { this.clusterMaxZoom = clusterMaxZoom }

    fun clusterRadius(clusterRadius: Long): GeoJsonSource = apply { this.clusterRadius = clusterRadius }

    fun lineMetrics(lineMetrics: Boolean): GeoJsonSource = apply { this.lineMetrics = lineMetrics }

    /** The features of the data, whether it was given as a collection, a feature or a geometry. */
    internal fun features(): List<Feature> {
        val json = dataJson ?: return emptyList()
        return try {
            FeatureCollection.fromJson(json).features().orEmpty()
        } catch (e: RuntimeException) {
            try {
                listOf(Feature.fromJson(json))
            } catch (e2: RuntimeException) {
                emptyList()
            }
        }
    }
}

fun geoJsonSource(id: String): GeoJsonSource = GeoJsonSource(id)

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit): GeoJsonSource = GeoJsonSource(id).apply(block)
