// Stand-in for Mapbox Maps style sources: a source keeps its id and data; the style keeps the sources by id.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    /** The source type, e.g. "geojson". */
    abstract val type: String
}

fun Style.addSource(source: Source) {
    synchronized(this) { sources[source.sourceId] = source }
}

fun Style.getSource(sourceId: String): Source? = synchronized(this) { sources[sourceId] }
