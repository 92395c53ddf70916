// Stand-in for Mapbox Maps plugins: the logo settings, kept as given (nothing is drawn).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoSettings {
    var enabled: Boolean = true
}

class LogoPlugin internal constructor() {
    val settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.logo: LogoPlugin get() = logoPlugin
