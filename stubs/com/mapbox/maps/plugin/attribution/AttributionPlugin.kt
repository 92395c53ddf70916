// Stand-in for Mapbox Maps plugins: the attribution settings, kept as given (nothing is drawn).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionSettings {
    var enabled: Boolean = true
}

class AttributionPlugin internal constructor() {
    val settings = AttributionSettings()

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.attribution: AttributionPlugin get() = attributionPlugin
