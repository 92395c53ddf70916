// Stand-in for Mapbox Maps: the map's logger, which records nothing.
package com.mapbox.maps

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
    }

    @JvmStatic
    fun logW(tag: String, message: String) {
    }
}
