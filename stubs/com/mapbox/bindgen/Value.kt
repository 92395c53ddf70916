// Stand-in for Mapbox bindgen: a boxed value handed to and from the map.
package com.mapbox.bindgen

open class Value(val contents: Any?) {
    companion object {
        @JvmStatic
        fun nullValue(): Value = Value(null)
    }
}
