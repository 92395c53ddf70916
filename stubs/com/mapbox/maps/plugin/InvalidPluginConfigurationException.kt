// Stand-in for Mapbox Maps plugins: thrown when a plugin is set up wrongly.
package com.mapbox.maps.plugin

class InvalidPluginConfigurationException(message: String) : RuntimeException(message)
