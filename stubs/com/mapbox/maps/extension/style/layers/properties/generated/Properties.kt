// Stand-in for Mapbox Maps style properties: the enumerated layer property values.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) { BOTTOM("bottom") }

enum class IconTranslateAnchor(val value: String) { VIEWPORT("viewport") }

enum class TextAnchor(val value: String) { CENTER("center") }

enum class TextTranslateAnchor(val value: String) { VIEWPORT("viewport") }

enum class LineCap(val value: String) { ROUND("round"), BUTT("butt"), SQUARE("square") }

enum class LineJoin(val value: String) { ROUND("round"), BEVEL("bevel"), MITER("miter") }
