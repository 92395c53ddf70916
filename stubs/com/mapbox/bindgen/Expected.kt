// Stand-in for Mapbox bindgen: either a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    companion object {
        fun <E, V> success(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> failure(error: E): Expected<E, V> = Expected(error, null)
    }
}
