// Stand-in for Mapbox Maps plugins: the scalebar settings, kept as given (nothing is drawn).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarSettings {
    var enabled: Boolean = true
}

class ScaleBarPlugin internal constructor() {
    val settings = ScaleBarSettings()

    fun updateSettings(block: ScaleBarSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.scalebar: ScaleBarPlugin get() = scaleBarPlugin
