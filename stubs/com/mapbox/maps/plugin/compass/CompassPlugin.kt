// Stand-in for Mapbox Maps plugins: the compass settings, kept as given (no compass is drawn).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassSettings {
    var enabled: Boolean = true
    var marginLeft: Float = 0f
    var marginTop: Float = 0f
    var marginRight: Float = 0f
    var marginBottom: Float = 0f
    var position: Int = 0
}

class CompassPlugin internal constructor() {
    val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.compass: CompassPlugin get() = compassPlugin
